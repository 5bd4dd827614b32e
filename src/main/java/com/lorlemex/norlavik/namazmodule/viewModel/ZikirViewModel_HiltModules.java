/*
 * Holds two nested types for ZikirViewModel. BindsModule declares an abstract binds method
 * returning ViewModel, and KeyModule.provide returns true. Both have private constructors, so
 * neither can be instantiated.
 */
package com.lorlemex.norlavik.namazmodule.viewModel;

import androidx.lifecycle.ViewModel;

public final class ZikirViewModel_HiltModules {
    private ZikirViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(ZikirViewModel viewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
