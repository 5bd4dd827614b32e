package com.lorlemex.norlavik.namazmodule.viewModel;

/**
 * Key of NamesViewModel in the view-model factory map: its class name, the same string the
 * factory is asked for.
 */
public final class NamesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.lorlemex.norlavik.namazmodule.viewModel.NamesViewModel";

    private NamesViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
    }
}
