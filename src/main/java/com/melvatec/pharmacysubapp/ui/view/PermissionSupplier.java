package com.melvatec.pharmacysubapp.ui.view;

import func.NoArgFunction;

/**
 * No-argument function that maps type to one of eleven static PermissionActivity handlers, calls
 * it with the stored activity and returns its result. Values 0 through 9 select fixed handlers,
 * and any other value, including negatives, falls through to openNoNetworkDialog$lambda$24.
 */
public final class PermissionSupplier implements NoArgFunction {
  public final int type;
  public final PermissionActivity activity;

  public PermissionSupplier(PermissionActivity activity, int i) {
    this.type = i;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    // The numbers do not follow the handler suffixes, so check the table before adding a case: for
    // example, 2 maps to onResume$lambda$2 but 6 maps to onResume$lambda$1.
    switch (this.type) {
      case 0:
        return PermissionActivity.onResume$lambda$0(activity);
      case 1:
        return PermissionActivity.dialogView$lambda$3(activity);
      case 2:
        return PermissionActivity.onResume$lambda$2(activity);
      case 3:
        return PermissionActivity.showNetworkErrorSheet$lambda$13(activity);
      case 4:
        return PermissionActivity.showNetworkErrorSheet$lambda$15(activity);
      case 5:
        return PermissionActivity.openNoNetworkDialog$lambda$22(activity);
      case 6:
        return PermissionActivity.onResume$lambda$1(activity);
      case 7:
        return PermissionActivity.showEnableLocationSheet$lambda$18(activity);
      case 8:
        return PermissionActivity.showEnableLocationSheet$lambda$20(activity);
      case 9:
        return PermissionActivity.showEnableLocationSheet$lambda$21(activity);
      default:
        return PermissionActivity.openNoNetworkDialog$lambda$24(activity);
    }
  }
}
