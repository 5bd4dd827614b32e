/*
 * A Runnable that runs one of two PharmacyFragment tasks, chosen by variant.
 */
package com.melvatec.pharmacysubapp.ui.view.pharmacy;

public final class PharmacyRunnable implements java.lang.Runnable {
    public final int variant;
    public final PharmacyFragment fragment;

    public PharmacyRunnable(PharmacyFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Only variant 0 selects runFirstTask. Every other value runs runSecondTask.
        switch (this.variant) {
            case 0:
                PharmacyFragment.runFirstTask(this.fragment);
                return;
            default:
                PharmacyFragment.runSecondTask(this.fragment);
                return;
        }
    }
}
