package com.lorlemex.norlavik.namazmodule.viewModel;

/**
 * Key of HadisViewModel in the view-model factory map: its class name, the same string the
 * factory is asked for.
 */
public final class HadisViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.lorlemex.norlavik.namazmodule.viewModel.HadisViewModel";

    private HadisViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
    }
}
