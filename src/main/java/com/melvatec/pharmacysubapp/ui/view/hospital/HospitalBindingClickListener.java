/*
 * Routes clicks on the hospital screen's retry controls to one of four static HospitalFragment
 * handlers, passing the view binding, the fragment and the clicked view.
 */
package com.melvatec.pharmacysubapp.ui.view.hospital;

import android.view.View;

import com.melvatec.pharmacysubapp.databinding.FragmentHospitalBinding;

public final class HospitalBindingClickListener implements View.OnClickListener {
    public final FragmentHospitalBinding binding;

    public final HospitalFragment fragment;

    public final int kind;

    // Shortcut for kind 2.
    public HospitalBindingClickListener(HospitalFragment fragment, FragmentHospitalBinding binding) {
        this.kind = 2;
        this.fragment = fragment;
        this.binding = binding;
    }

    /**
     * Unlike the two-argument constructor, this one takes the binding first and the fragment
     * second.
     */
    public HospitalBindingClickListener(FragmentHospitalBinding binding, HospitalFragment fragment, int kind) {
        this.kind = kind;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // The handler is chosen only by the kind fixed at construction, not by which view was
        // clicked.
        switch (this.kind) {
            case 0:
                HospitalFragment.onRetryButtonClick(
                        this.binding, this.fragment, it);
                break;
            case 1:
                HospitalFragment.onErrorRetryClick(
                        this.binding, this.fragment, it);
                break;
            case 2:
                HospitalFragment.onEmptyRetryClick(this.binding,
                        this.fragment, it);
                break;
            // Kind 3 and every other value outside 0 to 2 fall through to the offline retry
            // handler.
            default:
                HospitalFragment.onOfflineRetryClick(this.binding,
                        this.fragment, it);
                break;
        }
    }
}
