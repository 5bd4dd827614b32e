/*
 * Bundles two holders for MessageViewModel. BindsModule declares an abstract binds method from
 * MessageViewModel to ViewModel, while KeyModule.provide returns the constant true. Neither can be
 * instantiated.
 */
package com.lorlemex.norlavik.namazmodule.viewModel;

import androidx.lifecycle.ViewModel;

public final class MessageViewModel_HiltModules {
    private MessageViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(MessageViewModel viewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
