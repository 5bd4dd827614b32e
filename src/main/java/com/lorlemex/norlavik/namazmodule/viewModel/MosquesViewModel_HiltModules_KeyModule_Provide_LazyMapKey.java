package com.lorlemex.norlavik.namazmodule.viewModel;

/**
 * Key of MosquesViewModel in the view-model factory map: its class name, the same string the
 * factory is asked for.
 */
public final class MosquesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.lorlemex.norlavik.namazmodule.viewModel.MosquesViewModel";

    private MosquesViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
    }
}
