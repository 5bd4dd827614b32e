/*
 * Two holders for QuranViewModel: BindsModule declares an abstract binds method mapping it to
 * ViewModel, and KeyModule.provide returns the constant true. Private constructors block
 * instantiation.
 */
package com.lorlemex.norlavik.namazmodule.viewModel;

import androidx.lifecycle.ViewModel;

public final class QuranViewModel_HiltModules {
    private QuranViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(QuranViewModel viewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
