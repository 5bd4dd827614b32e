/*
 * One class serving several callback interfaces, with type selecting only the insets behaviour: 0
 * routes to HealthActivity.onApplySystemBarInsets and any other value to PermissionActivity's
 * insets handler. onResult forwards to MedicationReminderFragment whatever the type, while accept
 * and invoke deliberately do nothing.
 */
package com.melvatec.pharmacysubapp.ui.view;

import android.view.View;

import com.melvatec.pharmacysubapp.ui.view.medicationreminder.MedicationReminderFragment;

import views.InsetsCompat;
import views.WindowInsetsListener;

import random.ResultListener;

import ringbuffer.Callback;
import ringbuffer.Completion;
import ringbuffer.Listener;

public final class DispatchingCallback implements WindowInsetsListener, ResultListener, Callback, Listener {
  public final int type;

  public DispatchingCallback(int i) {
    this.type = i;
  }

  @Override
  public final InsetsCompat onApplyWindowInsets(View target, InsetsCompat insets) {
    switch (this.type) {
      case 0:
        return HealthActivity.onApplySystemBarInsets(target, insets);
      default:
        return PermissionActivity.onApplyWindowInsets$lambda$11(target, insets);
    }
  }

  @Override
  public final void onResult(Object obj) {
    // The result is cast to Boolean, so any other result type throws ClassCastException before the
    // fragment handler runs.
    MedicationReminderFragment.onNotificationPermissionResult((Boolean) obj);
  }

  @Override
  public final void accept(Object obj, Completion completion) {
    // nothing to do once all listeners have been notified
  }

  @Override
  public final void invoke(Object obj) {
    // the listener takes no action for any of these events
  }
}
