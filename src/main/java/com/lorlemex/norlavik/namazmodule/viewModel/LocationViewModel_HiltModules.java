/*
 * Two holders for LocationViewModel: BindsModule declares an abstract binds method mapping it to
 * ViewModel, and KeyModule.provide returns true. Both have private constructors, so they cannot be
 * instantiated.
 */
package com.lorlemex.norlavik.namazmodule.viewModel;

import androidx.lifecycle.ViewModel;

public final class LocationViewModel_HiltModules {
    private LocationViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(LocationViewModel viewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
