/*
 * Groups two nested modules for PermissionViewModel: BindsModule declares a binding of it as a
 * ViewModel, and KeyModule.provide always returns true.
 */
package com.melvatec.pharmacysubapp.ui.view;

import androidx.lifecycle.ViewModel;

public final class PermissionViewModel_HiltModules {
  private PermissionViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(PermissionViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
