/*
 * Wraps HadisViewModel_HiltModules.KeyModule.provide as a Dagger Provider. create hands out one
 * shared instance, and get boxes the constant true into a Boolean.
 */
package com.lorlemex.norlavik.namazmodule.viewModel;

import dagger.internal.Provider;
public final class HadisViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    public static HadisViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return HadisViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return HadisViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return provide();
    }

    /**
     * Holder idiom: INSTANCE is built the first time create touches this class, and JVM class
     * initialisation runs it only once.
     */
    public static final class InstanceHolder {
        static final HadisViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HadisViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
