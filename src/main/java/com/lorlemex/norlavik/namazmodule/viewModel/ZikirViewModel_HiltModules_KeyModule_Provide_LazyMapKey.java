package com.lorlemex.norlavik.namazmodule.viewModel;

/**
 * Key of ZikirViewModel in the view-model factory map: its class name, the same string the
 * factory is asked for.
 */
public final class ZikirViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.lorlemex.norlavik.namazmodule.viewModel.ZikirViewModel";

    private ZikirViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
    }
}
