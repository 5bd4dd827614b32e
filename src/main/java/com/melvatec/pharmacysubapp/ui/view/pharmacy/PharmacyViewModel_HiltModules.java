/*
 * Holds two Hilt modules for PharmacyViewModel: a key module whose provide returns true, and an
 * abstract module that binds PharmacyViewModel as a ViewModel.
 */
package com.melvatec.pharmacysubapp.ui.view.pharmacy;

import androidx.lifecycle.ViewModel;

public final class PharmacyViewModel_HiltModules {
    private PharmacyViewModel_HiltModules() {
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(PharmacyViewModel pharmacyViewModel);
    }
}
