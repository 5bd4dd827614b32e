package com.lorlemex.norlavik.namazmodule.viewModel;

/**
 * Key of MessageViewModel in the view-model factory map: its class name, the same string the
 * factory is asked for.
 */
public final class MessageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.lorlemex.norlavik.namazmodule.viewModel.MessageViewModel";

    private MessageViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
    }
}
