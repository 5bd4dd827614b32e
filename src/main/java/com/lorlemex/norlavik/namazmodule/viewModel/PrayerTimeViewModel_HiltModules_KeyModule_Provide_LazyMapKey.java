package com.lorlemex.norlavik.namazmodule.viewModel;

/**
 * Key of PrayerTimeViewModel in the view-model factory map: its class name, the same string the
 * factory is asked for.
 */
public final class PrayerTimeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.lorlemex.norlavik.namazmodule.viewModel.PrayerTimeViewModel";

    private PrayerTimeViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
    }
}
