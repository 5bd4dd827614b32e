/*
 * Routes a click to one of three static HealthActivity handlers chosen by type: 0 goes to the
 * primary handler, 1 to the secondary, and any other value to the tertiary. The stored activity
 * and the clicked view are always passed along.
 */
package com.melvatec.pharmacysubapp.ui.view;

import android.view.View;

public final class HealthClickListener implements View.OnClickListener {
  public final int type;
  public final HealthActivity activity;

  public HealthClickListener(HealthActivity activity, int i) {
    this.type = i;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (this.type) {
      case 0:
        HealthActivity.onPrimaryClick(activity, view);
        return;
      case 1:
        HealthActivity.onSecondaryClick(activity, view);
        return;
      default:
        HealthActivity.onTertiaryClick(activity, view);
        return;
    }
  }
}
