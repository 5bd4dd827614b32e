/*
 * Binds the five child views of a past-date warning dialog layout with a LinearLayout root: title,
 * message, warning icon, continue button and cancel text. The one-argument inflate forwards to the
 * three-argument form with a null parent. That form inflates the layout and passes its root to
 * bind, which finds each child in a set order. A complete set yields the holder, and the first
 * absent child has its id reported instead.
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

public final class DialogPillPastDateWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView warningIcon;

  private DialogPillPastDateWarningBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelText, @NonNull MaterialButton continueButton,
      @NonNull TextView messageText, @NonNull TextView titleText, @NonNull ImageView warningIcon) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.continueButton = continueButton;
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
  public static DialogPillPastDateWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPillPastDateWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pill_past_date_warning, parent, false);
    // A true attachToParent needs a non-null parent, because the view is added to it here after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPillPastDateWarningBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, reported if it is missing.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it still names the failed view. For
      // example, if continueButton is missing, the report names continueButton, and messageText,
      // titleText and warningIcon are never searched for.
      id = R.id.cancelText;
      TextView cancelText = (TextView) ViewFinder.find(id, rootView);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MaterialButton continueButton = (MaterialButton) ViewFinder.find(id, rootView);
      if (continueButton == null) {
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

      return new DialogPillPastDateWarningBinding((LinearLayout) rootView, cancelText,
          continueButton, messageText, titleText, warningIcon);
    }
    // getResourceName turns the saved numeric id into its full resource name for the message. This
    // line runs only after a break, and null is returned after it.
    ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
