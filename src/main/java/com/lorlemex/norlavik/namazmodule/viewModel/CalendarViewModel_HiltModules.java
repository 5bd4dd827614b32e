/*
 * Pairs two nested holders for CalendarViewModel. BindsModule declares an abstract binds method
 * from CalendarViewModel to ViewModel, and KeyModule.provide returns the constant true. Private
 * constructors block creating instances of either holder.
 */
package com.lorlemex.norlavik.namazmodule.viewModel;

import androidx.lifecycle.ViewModel;

public final class CalendarViewModel_HiltModules {
    private CalendarViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(CalendarViewModel viewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
