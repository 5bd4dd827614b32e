package com.melvatec.pharmacysubapp.ui.view;

/**
 * The key under which the view-model map of the activity component holds PermissionViewModel.
 */
public final class PermissionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.melvatec.pharmacysubapp.ui.view.PermissionViewModel";

  private PermissionViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
  }
}
