/*
 * Provider for the PharmacyViewModel key flag; it delegates to KeyModule.provide and boxes the
 * result.
 */
package com.melvatec.pharmacysubapp.ui.view.pharmacy;

import javax.inject.Provider;

public final class PharmacyViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    /**
     * The holder class delays creating the shared instance until create first touches it, and JVM
     * class initialization makes that creation happen only once.
     */
    public static final class InstanceHolder {
        static final PharmacyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PharmacyViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static PharmacyViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return PharmacyViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(provide());
    }
}
