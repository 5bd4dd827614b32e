/*
 * Adapts PrayViewModel_HiltModules.KeyModule.provide to Dagger's Provider. create returns one
 * shared factory, and get returns the constant true as a Boolean.
 */
package com.lorlemex.norlavik.namazmodule.viewModel;

import dagger.internal.Provider;
public final class PrayViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    public static PrayViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return PrayViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return PrayViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return provide();
    }

    /**
     * INSTANCE is built lazily when create first touches this class, and JVM class initialisation
     * ensures that happens only once.
     */
    public static final class InstanceHolder {
        static final PrayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PrayViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
