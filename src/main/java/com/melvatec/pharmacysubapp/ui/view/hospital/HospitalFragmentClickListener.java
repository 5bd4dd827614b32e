/*
 * Forwards a click to one of four static HospitalFragment handlers for the permission banner and
 * the map or list mode toggle, selected by the kind fixed at construction.
 */
package com.melvatec.pharmacysubapp.ui.view.hospital;

import android.view.View;

public final class HospitalFragmentClickListener implements View.OnClickListener {
    public final HospitalFragment fragment;

    public final int kind;

    public HospitalFragmentClickListener(HospitalFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            case 0:
                HospitalFragment.onPermissionBannerGrantClick(this.fragment, it);
                break;
            case 1:
                HospitalFragment.onMapModeClick(this.fragment, it);
                break;
            case 2:
                HospitalFragment.onPermissionBannerSettingsClick(this.fragment, it);
                break;
            // Kind 3 and any unrecognised kind switch to list mode.
            default:
                HospitalFragment.onListModeClick(this.fragment, it);
                break;
        }
    }
}
