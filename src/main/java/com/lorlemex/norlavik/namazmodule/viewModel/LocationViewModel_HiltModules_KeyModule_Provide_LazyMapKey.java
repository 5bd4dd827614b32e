package com.lorlemex.norlavik.namazmodule.viewModel;

/**
 * Key of LocationViewModel in the view-model factory map: its class name, the same string the
 * factory is asked for.
 */
public final class LocationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.lorlemex.norlavik.namazmodule.viewModel.LocationViewModel";

    private LocationViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
    }
}
