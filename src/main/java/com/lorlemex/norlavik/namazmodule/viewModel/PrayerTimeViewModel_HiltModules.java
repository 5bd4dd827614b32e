/*
 * Groups two holders for PrayerTimeViewModel. BindsModule declares an abstract binds method from
 * PrayerTimeViewModel to ViewModel, and KeyModule.provide returns the constant true. Neither
 * holder can be instantiated.
 */
package com.lorlemex.norlavik.namazmodule.viewModel;

import androidx.lifecycle.ViewModel;

public final class PrayerTimeViewModel_HiltModules {
    private PrayerTimeViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(PrayerTimeViewModel viewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
