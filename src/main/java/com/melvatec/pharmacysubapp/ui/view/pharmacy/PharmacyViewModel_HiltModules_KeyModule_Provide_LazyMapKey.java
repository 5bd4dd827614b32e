package com.melvatec.pharmacysubapp.ui.view.pharmacy;

/**
 * The key under which the view-model map of the activity component holds PharmacyViewModel.
 */
public final class PharmacyViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.melvatec.pharmacysubapp.ui.view.pharmacy.PharmacyViewModel";

  private PharmacyViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
  }
}
