/*
 * Hilt entry point that injects dependencies into a HealthActivity instance.
 */
package com.melvatec.pharmacysubapp.ui.view;

public interface HealthActivity_GeneratedInjector {
  void injectHealthActivity(HealthActivity activity);
}
