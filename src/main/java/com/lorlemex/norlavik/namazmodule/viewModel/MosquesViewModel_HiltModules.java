/*
 * Two nested holders for MosquesViewModel: BindsModule declares an abstract binds method returning
 * ViewModel, and KeyModule.provide returns true. Private constructors stop instantiation.
 */
package com.lorlemex.norlavik.namazmodule.viewModel;

import androidx.lifecycle.ViewModel;

public final class MosquesViewModel_HiltModules {
    private MosquesViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(MosquesViewModel viewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
