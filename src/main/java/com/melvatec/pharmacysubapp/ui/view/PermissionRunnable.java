/*
 * Runnable that calls PermissionActivity.runScheduledTask when type is 0 and runPostedTask for any
 * other type, always with the stored activity.
 */
package com.melvatec.pharmacysubapp.ui.view;

public final class PermissionRunnable implements Runnable {
  public final int type;
  public final PermissionActivity activity;

  public PermissionRunnable(PermissionActivity activity, int i) {
    this.type = i;
    this.activity = activity;
  }

  @Override
  public final void run() {
    switch (this.type) {
      case 0:
        PermissionActivity.runScheduledTask(activity);
        return;
      default:
        PermissionActivity.runPostedTask(activity);
        return;
    }
  }
}
