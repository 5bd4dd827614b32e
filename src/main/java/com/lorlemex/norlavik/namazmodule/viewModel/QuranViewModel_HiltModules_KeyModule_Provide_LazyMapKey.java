package com.lorlemex.norlavik.namazmodule.viewModel;

/**
 * Key of QuranViewModel in the view-model factory map: its class name, the same string the
 * factory is asked for.
 */
public final class QuranViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.lorlemex.norlavik.namazmodule.viewModel.QuranViewModel";

    private QuranViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
    }
}
