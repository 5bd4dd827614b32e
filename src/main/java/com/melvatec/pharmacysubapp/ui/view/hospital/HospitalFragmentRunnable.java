/*
 * Runs one of two HospitalFragment tasks when executed, chosen by kind: making sure the map and
 * permission are set up, or clamping the Google logo.
 */
package com.melvatec.pharmacysubapp.ui.view.hospital;

public final class HospitalFragmentRunnable implements Runnable {
    public final HospitalFragment fragment;

    public final int kind;

    public HospitalFragmentRunnable(HospitalFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                HospitalFragment.ensureMapAndPermission(this.fragment);
                break;
            // Kind 1 and any other nonzero kind clamp the logo.
            default:
                HospitalFragment.clampGoogleLogo(this.fragment);
                break;
        }
    }
}
