package com.lorlemex.norlavik.namazmodule.viewModel;

/**
 * Key of PrayViewModel in the view-model factory map: its class name, the same string the
 * factory is asked for.
 */
public final class PrayViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.lorlemex.norlavik.namazmodule.viewModel.PrayViewModel";

    private PrayViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
    }
}
