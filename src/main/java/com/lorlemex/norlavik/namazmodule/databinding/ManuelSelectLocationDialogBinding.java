/*
 * Holds typed references to the views of the manuel_select_location_dialog layout: an icon, two
 * dividers, the okey and reject buttons and two text views. inflate builds that layout and hands
 * the root to bind; bind can also be called on an existing root. bind finds each child by ID in a
 * fixed order, casts it to its field type, and only constructs the binding once all six lookups
 * succeed. The first missing view stops the sequence, its resource name goes to ErrorReporter, and
 * null is returned.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.lorlemex.norlavik.namazmodule.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class ManuelSelectLocationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView alertDialogIcon;

  /**
   * Same object as rootView; bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout dialogContainerLayout;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * The layout view with this ID must be a MaterialButton, or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final MaterialButton okeyButton;

  @NonNull
  public final MaterialButton rejectButton;

  @NonNull
  public final AppCompatTextView txtAlertDialogBaseDesc;

  @NonNull
  public final AppCompatTextView txtDialogTitle;

  private ManuelSelectLocationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView alertDialogIcon,
      @NonNull ConstraintLayout dialogContainerLayout, @NonNull View divider1,
      @NonNull View divider2, @NonNull MaterialButton okeyButton,
      @NonNull MaterialButton rejectButton, @NonNull AppCompatTextView txtAlertDialogBaseDesc,
      @NonNull AppCompatTextView txtDialogTitle) {
    this.rootView = rootView;
    this.alertDialogIcon = alertDialogIcon;
    this.dialogContainerLayout = dialogContainerLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.okeyButton = okeyButton;
    this.rejectButton = rejectButton;
    this.txtAlertDialogBaseDesc = txtAlertDialogBaseDesc;
    this.txtDialogTitle = txtDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManuelSelectLocationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManuelSelectLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; with true the inflater would return parent
    // instead. parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.manuel_select_location_dialog, parent, false);
    // Adds the root to parent only on request; parent must not be null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManuelSelectLocationDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each id assignment precedes its lookup, so break exits with id naming the first absent view.
    // Example: if okey_button is missing, the icon and both dividers pass, id is R.id.okey_button
    // when the break fires, and reject_button is never searched.
    missingId: {
      id = R.id.alert_dialog_icon;
      AppCompatImageView alertDialogIcon = (AppCompatImageView)ViewFinder.find(R.id.alert_dialog_icon, rootView);
      if (alertDialogIcon == null) {
        break missingId;
      }

      // Uses the root as the container with no null check; the cast fails with ClassCastException
      // for any other root type.
      ConstraintLayout dialogContainerLayout = (ConstraintLayout) rootView;

      id = R.id.divider_1;
      View divider1 = ViewFinder.find(R.id.divider_1, rootView);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewFinder.find(R.id.divider_2, rootView);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.okey_button;
      MaterialButton okeyButton = (MaterialButton)ViewFinder.find(R.id.okey_button, rootView);
      if (okeyButton == null) {
        break missingId;
      }

      id = R.id.reject_button;
      MaterialButton rejectButton = (MaterialButton)ViewFinder.find(R.id.reject_button, rootView);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.txt_alert_dialog_base_desc;
      AppCompatTextView txtAlertDialogBaseDesc = (AppCompatTextView)ViewFinder.find(R.id.txt_alert_dialog_base_desc, rootView);
      if (txtAlertDialogBaseDesc == null) {
        break missingId;
      }

      id = R.id.txt_dialog_title;
      AppCompatTextView txtDialogTitle = (AppCompatTextView)ViewFinder.find(R.id.txt_dialog_title, rootView);
      if (txtDialogTitle == null) {
        break missingId;
      }

      // Only runs after every lookup above succeeded.
      return new ManuelSelectLocationDialogBinding((ConstraintLayout) rootView, alertDialogIcon,
          dialogContainerLayout, divider1, divider2, okeyButton, rejectButton, txtAlertDialogBaseDesc,
          txtDialogTitle);
    }
    // getResourceName maps the int left in id to a readable name for the report.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
