/*
 * Forwards a click to PermissionActivity's primary button handler when type is 0, and to the
 * secondary handler for any other value. The stored activity and the clicked view are passed each
 * time.
 */
package com.melvatec.pharmacysubapp.ui.view;

import android.view.View;

public final class PermissionClickListener implements View.OnClickListener {
  public final int type;
  public final PermissionActivity activity;

  public PermissionClickListener(PermissionActivity activity, int i) {
    this.type = i;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (this.type) {
      case 0:
        PermissionActivity.onPrimaryButtonClick(activity, view);
        return;
      default:
        PermissionActivity.onSecondaryButtonClick(activity, view);
        return;
    }
  }
}
