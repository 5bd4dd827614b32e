/*
 * A click listener that carries both the fragment's view binding and the fragment, so
 * PharmacyFragment can use one listener class for two binding-aware click handlers chosen by
 * variant.
 */
package com.melvatec.pharmacysubapp.ui.view.pharmacy;

import android.view.View;

import com.melvatec.pharmacysubapp.databinding.FragmentPharmacyBinding;

public final class PharmacyBindingClickListener implements View.OnClickListener {
    public final int variant;
    public final FragmentPharmacyBinding binding;
    public final PharmacyFragment fragment;

    public PharmacyBindingClickListener(FragmentPharmacyBinding binding, PharmacyFragment fragment, int variant) {
        this.variant = variant;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Variant 0 goes to onFirstBindingClick. Every other value, not just 1, reaches
        // onSecondBindingClick.
        switch (this.variant) {
            case 0:
                PharmacyFragment.onFirstBindingClick(this.binding, this.fragment, view);
                return;
            default:
                PharmacyFragment.onSecondBindingClick(this.binding, this.fragment, view);
                return;
        }
    }
}
