/*
 * Adapts KibleHomeViewModel_HiltModules.KeyModule.provide to the Provider interface. create
 * returns a single shared factory, and get returns the constant true boxed as a Boolean.
 */
package com.lorlemex.norlavik.namazmodule.viewModel;

import dagger.internal.Provider;
public final class KibleHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    public static KibleHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return KibleHomeViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return KibleHomeViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return provide();
    }

    /**
     * INSTANCE is created lazily, on the first access to this class from create. Java class
     * initialisation guarantees it is built once, even across threads.
     */
    public static final class InstanceHolder {
        static final KibleHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KibleHomeViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
