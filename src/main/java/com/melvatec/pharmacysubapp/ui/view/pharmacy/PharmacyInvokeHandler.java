/*
 * A Kotlin one-argument callback that forwards observed ViewModel values to PharmacyFragment
 * handlers, together with the fragment and its PharmacyViewModel. The variant selects both the
 * handler and the expected value type.
 */
package com.melvatec.pharmacysubapp.ui.view.pharmacy;

import com.melvatec.pharmacysubapp.utils.constants.Resource;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PharmacyInvokeHandler implements Function1 {
    public final int variant;
    public final PharmacyFragment fragment;
    public final PharmacyViewModel model;

    public PharmacyInvokeHandler(PharmacyFragment fragment, PharmacyViewModel model, int variant) {
        this.variant = variant;
        this.fragment = fragment;
        this.model = model;
    }

    // Passes the value to the fragment handler selected by variant.
    @Override
    public final Object invoke(Object obj) {
        // Each case casts obj to the type its handler takes: a List for 0 and 1, a Boolean for 2
        // and a Resource otherwise. A value of any other type throws ClassCastException.
        switch (this.variant) {
            case 0:
                return PharmacyFragment.handleViewModelList(this.model, this.fragment, (List) obj);
            case 1:
                return PharmacyFragment.handleViewModelSecondList(this.model, this.fragment, (List) obj);
            case 2:
                return PharmacyFragment.handleViewModelFlag(this.fragment, this.model, (Boolean) obj);
            default:
                return PharmacyFragment.handleViewModelResource(this.fragment, this.model, (Resource) obj);
        }
    }

    /**
     * Sets the same fields as the other constructor, but takes the model before the fragment, so
     * callers can pass the arguments in either order.
     */
    public PharmacyInvokeHandler(PharmacyViewModel model, PharmacyFragment fragment, int variant) {
        this.variant = variant;
        this.model = model;
        this.fragment = fragment;
    }
}
