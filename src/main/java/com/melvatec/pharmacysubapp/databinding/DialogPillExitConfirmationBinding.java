/*
 * Holds typed references to the five child views of an exit confirmation dialog layout with a
 * LinearLayout root: title, message, warning icon, confirm button and cancel text. The
 * one-argument inflate passes a null parent to the three-argument inflate, which inflates the
 * layout and passes its root to bind. bind looks up each child in a fixed order and builds the
 * holder only when all five are found. The first lookup that returns null stops the search, and
 * the id of that view is reported.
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

public final class DialogPillExitConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView warningIcon;

  private DialogPillExitConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelText, @NonNull MaterialButton confirmButton,
      @NonNull TextView messageText, @NonNull TextView titleText, @NonNull ImageView warningIcon) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
    this.titleText = titleText;
    this.warningIcon = warningIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPillExitConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPillExitConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can derive layout params for the root; attachToRoot
    // stays false and attaching happens below.
    View root = inflater.inflate(R.layout.dialog_pill_exit_confirmation, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPillExitConfirmationBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, reported if it is missing.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that was
    // missing. For example, if cancelText is found but confirmButton is not, the report names
    // confirmButton, and the message, title and icon lookups never run.
    missingId: {
      id = R.id.cancelText;
      TextView cancelText = (TextView) ViewFinder.find(id, rootView);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      MaterialButton confirmButton = (MaterialButton) ViewFinder.find(id, rootView);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = (TextView) ViewFinder.find(id, rootView);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewFinder.find(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.warningIcon;
      ImageView warningIcon = (ImageView) ViewFinder.find(id, rootView);
      if (warningIcon == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a root of another type throws ClassCastException at
      // this point.
      return new DialogPillExitConfirmationBinding((LinearLayout) rootView, cancelText,
          confirmButton, messageText, titleText, warningIcon);
    }
    ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
