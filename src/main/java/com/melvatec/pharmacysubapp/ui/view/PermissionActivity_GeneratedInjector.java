/*
 * Hilt entry point that injects dependencies into a PermissionActivity instance.
 */
package com.melvatec.pharmacysubapp.ui.view;

public interface PermissionActivity_GeneratedInjector {
  void injectPermissionActivity(PermissionActivity activity);
}
