/*
 * Groups two holders for HadisViewModel. BindsModule declares an abstract binds method from
 * HadisViewModel to ViewModel, and KeyModule.provide returns true. Neither holder can be
 * instantiated.
 */
package com.lorlemex.norlavik.namazmodule.viewModel;

import androidx.lifecycle.ViewModel;

public final class HadisViewModel_HiltModules {
    private HadisViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(HadisViewModel viewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
