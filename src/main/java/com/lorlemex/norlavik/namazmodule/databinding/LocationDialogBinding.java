/*
 * Gives typed access to the views of the location_dialog layout: an icon, the automatic and manuel
 * buttons, two dividers and two text views. Callers either call inflate, which builds the layout
 * and passes its root to bind, or call bind directly on a root they already hold. bind looks each
 * child up by ID in a fixed order and casts it to the field's declared type. It builds the binding
 * only after every lookup has succeeded; on the first failure it reports that view's resource name
 * to ErrorReporter and returns null instead.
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

public final class LocationDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; dialogContainerLayout points at this same
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView alertDialogIcon;

  @NonNull
  public final MaterialButton automaticButton;

  /**
   * Not looked up as a child: bind stores the root view itself here.
   */
  @NonNull
  public final ConstraintLayout dialogContainerLayout;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final MaterialButton manuelButton;

  @NonNull
  public final AppCompatTextView txtAlertDialogBaseDesc;

  @NonNull
  public final AppCompatTextView txtDialogTitle;

  private LocationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView alertDialogIcon, @NonNull MaterialButton automaticButton,
      @NonNull ConstraintLayout dialogContainerLayout, @NonNull View divider1,
      @NonNull View divider2, @NonNull MaterialButton manuelButton,
      @NonNull AppCompatTextView txtAlertDialogBaseDesc,
      @NonNull AppCompatTextView txtDialogTitle) {
    this.rootView = rootView;
    this.alertDialogIcon = alertDialogIcon;
    this.automaticButton = automaticButton;
    this.dialogContainerLayout = dialogContainerLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.manuelButton = manuelButton;
    this.txtAlertDialogBaseDesc = txtAlertDialogBaseDesc;
    this.txtDialogTitle = txtDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than parent; parent
    // only supplies layout params, and attachment is done by hand below.
    View root = inflater.inflate(R.layout.location_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is set just before each lookup, so a break leaves it holding the failed ID; e.g. if
    // divider_2 is absent, the icon, automatic button and divider_1 pass, id becomes
    // R.id.divider_2, and that name is reported.
    missingId: {
      id = R.id.alert_dialog_icon;
      AppCompatImageView alertDialogIcon = (AppCompatImageView)ViewFinder.find(R.id.alert_dialog_icon, rootView);
      if (alertDialogIcon == null) {
        break missingId;
      }

      id = R.id.automatic_button;
      MaterialButton automaticButton = (MaterialButton)ViewFinder.find(R.id.automatic_button, rootView);
      if (automaticButton == null) {
        break missingId;
      }

      // The container is the root itself, so no lookup or null check applies; this cast throws
      // ClassCastException if the root is not a ConstraintLayout.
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

      id = R.id.manuel_button;
      MaterialButton manuelButton = (MaterialButton)ViewFinder.find(R.id.manuel_button, rootView);
      if (manuelButton == null) {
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

      // Reached only when all six lookups returned non-null views.
      return new LocationDialogBinding((ConstraintLayout) rootView, alertDialogIcon, automaticButton,
          dialogContainerLayout, divider1, divider2, manuelButton, txtAlertDialogBaseDesc,
          txtDialogTitle);
    }
    // Turns the int ID from the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
