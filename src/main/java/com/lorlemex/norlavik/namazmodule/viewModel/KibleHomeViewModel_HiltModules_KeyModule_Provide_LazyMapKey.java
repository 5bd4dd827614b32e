package com.lorlemex.norlavik.namazmodule.viewModel;

/**
 * Key of KibleHomeViewModel in the view-model factory map: its class name, the same string the
 * factory is asked for.
 */
public final class KibleHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.lorlemex.norlavik.namazmodule.viewModel.KibleHomeViewModel";

    private KibleHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
    }
}
