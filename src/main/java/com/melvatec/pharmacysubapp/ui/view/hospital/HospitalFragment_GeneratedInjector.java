/*
 * Hilt entry point that injects dependencies into a HospitalFragment instance.
 */
package com.melvatec.pharmacysubapp.ui.view.hospital;

public interface HospitalFragment_GeneratedInjector {
  void injectHospitalFragment(HospitalFragment fragment);
}
