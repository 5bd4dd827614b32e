/*
 * Groups the two Hilt modules for HospitalViewModel: BindsModule declares a binding from it to
 * ViewModel, and KeyModule's provide always returns true.
 */
package com.melvatec.pharmacysubapp.ui.view.hospital;

import androidx.lifecycle.ViewModel;

public final class HospitalViewModel_HiltModules {
  private HospitalViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(HospitalViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
