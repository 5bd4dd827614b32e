/*
 * Two holders for PrayViewModel: BindsModule declares an abstract binds method returning
 * ViewModel, and KeyModule.provide returns true. Private constructors prevent instantiation.
 */
package com.lorlemex.norlavik.namazmodule.viewModel;

import androidx.lifecycle.ViewModel;

public final class PrayViewModel_HiltModules {
    private PrayViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(PrayViewModel viewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
