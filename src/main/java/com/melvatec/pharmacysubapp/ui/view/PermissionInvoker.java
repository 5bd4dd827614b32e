package com.melvatec.pharmacysubapp.ui.view;

import com.melvatec.pharmacysubapp.data.local.DistrictEntity;

import func.OneArgFunction;

/**
 * Single-argument function whose type chooses both the PermissionActivity handler and the cast
 * applied to its argument: 0 expects a Long, 1 a DistrictEntity, and any other value a Boolean. An
 * argument of the wrong type throws ClassCastException before the handler runs, and the handler's
 * return value is passed back unchanged.
 */
public final class PermissionInvoker implements OneArgFunction {
  public final int type;
  public final PermissionActivity activity;

  public PermissionInvoker(PermissionActivity activity, int i) {
    this.type = i;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object o) {
    switch (this.type) {
      case 0:
        return PermissionActivity.saveAndUpdateSplashDelay$lambda$8(activity, (Long) o);
      case 1:
        return PermissionActivity.showDistrictSelectionSheet$lambda$6(activity, (DistrictEntity) o);
      default:
        return PermissionActivity.observeNetworkState$lambda$10(activity, (Boolean) o);
    }
  }
}
