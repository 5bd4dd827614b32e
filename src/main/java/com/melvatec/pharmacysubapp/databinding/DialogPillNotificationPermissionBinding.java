/*
 * Gives typed access to the five child views of a notification permission dialog layout with a
 * LinearLayout root: title, message, notification icon, open-notifications button and later text.
 * Both inflate methods end in bind, with the shorter one supplying no parent and no attaching.
 * bind searches the root for each child in turn and builds the holder only after every lookup
 * succeeds. Otherwise it reports the id of the first view it could not find and returns null.
 */
package com.melvatec.pharmacysubapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.melvatec.pharmacysubapp.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class DialogPillNotificationPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView laterText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final MaterialButton openNotificationsButton;

  @NonNull
  public final TextView titleText;

  private DialogPillNotificationPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView laterText, @NonNull TextView messageText,
      @NonNull ImageView notificationIcon, @NonNull MaterialButton openNotificationsButton,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.laterText = laterText;
    this.messageText = messageText;
    this.notificationIcon = notificationIcon;
    this.openNotificationsButton = openNotificationsButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPillNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPillNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false lets the inflater size the root from parent's
    // layout params while leaving the add to the caller's flag.
    View root = inflater.inflate(R.layout.dialog_pill_notification_permission, parent, false);
    // parent must be non-null whenever attachToParent is true, as addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPillNotificationPermissionBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, reported if it is missing.
    int id;
    missingId: {
      // Lookups run in the order later text, message, icon, button, title. For example, if only
      // titleText is absent, the first four succeed, id ends as R.id.titleText, and that name
      // appears in the report.
      id = R.id.laterText;
      TextView laterText = (TextView) ViewFinder.find(id, rootView);
      if (laterText == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = (TextView) ViewFinder.find(id, rootView);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.notificationIcon;
      ImageView notificationIcon = (ImageView) ViewFinder.find(id, rootView);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.openNotificationsButton;
      // Only null is checked, so a view with this id that is not a MaterialButton throws
      // ClassCastException instead of breaking to the report.
      MaterialButton openNotificationsButton = (MaterialButton) ViewFinder.find(id, rootView);
      if (openNotificationsButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewFinder.find(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      return new DialogPillNotificationPermissionBinding((LinearLayout) rootView, laterText,
          messageText, notificationIcon, openNotificationsButton, titleText);
    }
    ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
