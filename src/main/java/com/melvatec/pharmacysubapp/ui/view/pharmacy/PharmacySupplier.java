/*
 * A Kotlin no-argument function that returns a value produced by PharmacyFragment, so the fragment
 * can supply fourteen different providers through one class. Each instance is tied to one provider
 * by the variant given at construction, and that provider is called again on every invoke.
 */
package com.melvatec.pharmacysubapp.ui.view.pharmacy;

import kotlin.jvm.functions.Function0;

public final class PharmacySupplier implements Function0 {
    public final int variant;
    public final PharmacyFragment fragment;

    public PharmacySupplier(PharmacyFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    // Returns the value of the fragment provider selected by variant.
    @Override
    public final Object invoke() {
        // Variants 0 to 12 map one-to-one onto the first through thirteenth providers. Variant 13
        // and any other value, such as 20 or -1, return provideFourteenthValue. The result is
        // typed as Object, so callers cast it to the provider's type.
        switch (this.variant) {
            case 0:
                return PharmacyFragment.provideFirstValue(this.fragment);
            case 1:
                return PharmacyFragment.provideSecondValue(this.fragment);
            case 2:
                return PharmacyFragment.provideThirdValue(this.fragment);
            case 3:
                return PharmacyFragment.provideFourthValue(this.fragment);
            case 4:
                return PharmacyFragment.provideFifthValue(this.fragment);
            case 5:
                return PharmacyFragment.provideSixthValue(this.fragment);
            case 6:
                return PharmacyFragment.provideSeventhValue(this.fragment);
            case 7:
                return PharmacyFragment.provideEighthValue(this.fragment);
            case 8:
                return PharmacyFragment.provideNinthValue(this.fragment);
            case 9:
                return PharmacyFragment.provideTenthValue(this.fragment);
            case 10:
                return PharmacyFragment.provideEleventhValue(this.fragment);
            case 11:
                return PharmacyFragment.provideTwelfthValue(this.fragment);
            case 12:
                return PharmacyFragment.provideThirteenthValue(this.fragment);
            default:
                return PharmacyFragment.provideFourteenthValue(this.fragment);
        }
    }
}
