package com.lorlemex.norlavik.namazmodule.viewModel;

/**
 * Key of CalendarViewModel in the view-model factory map: its class name, the same string the
 * factory is asked for.
 */
public final class CalendarViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.lorlemex.norlavik.namazmodule.viewModel.CalendarViewModel";

    private CalendarViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
    }
}
