/*
 * Declares the single method that injects dependencies into a given PharmacyFragment.
 */
package com.melvatec.pharmacysubapp.ui.view.pharmacy;

public interface PharmacyFragment_GeneratedInjector {
  void injectPharmacyFragment(PharmacyFragment fragment);
}
