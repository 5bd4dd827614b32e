/*
 * Holds two nested types for KibleHomeViewModel. BindsModule declares an abstract binds method
 * returning ViewModel, and KeyModule.provide yields the constant true. Private constructors
 * prevent instantiation.
 */
package com.lorlemex.norlavik.namazmodule.viewModel;

import androidx.lifecycle.ViewModel;

public final class KibleHomeViewModel_HiltModules {
    private KibleHomeViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(KibleHomeViewModel viewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
