package com.melvatec.pharmacysubapp.ui.view.hospital;

/**
 * The key under which the view-model map of the activity component holds HospitalViewModel.
 */
public final class HospitalViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.melvatec.pharmacysubapp.ui.view.hospital.HospitalViewModel";

  private HospitalViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
  }
}
