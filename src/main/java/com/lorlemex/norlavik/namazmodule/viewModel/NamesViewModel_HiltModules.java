/*
 * Holds two types for NamesViewModel: BindsModule declares an abstract binds method mapping it to
 * ViewModel, and KeyModule.provide returns the constant true. Both constructors are private.
 */
package com.lorlemex.norlavik.namazmodule.viewModel;

import androidx.lifecycle.ViewModel;

public final class NamesViewModel_HiltModules {
    private NamesViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(NamesViewModel viewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
