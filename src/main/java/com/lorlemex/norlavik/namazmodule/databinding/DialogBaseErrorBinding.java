/*
 * Binds the dialog_base_error layout. inflate creates the view tree and passes its root to bind.
 * bind collects the icon, two dividers, two buttons and the title text by id, then builds the
 * holder. dialogContainerLayout is not looked up; it is the root itself, so that field and getRoot
 * return the same view. Lookups stop at the first id that finds nothing, and that id's resource
 * name is sent to ErrorReporter instead of a holder being built.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lorlemex.norlavik.namazmodule.R;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class DialogBaseErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView alertDialogIcon;

  /**
   * Refers to the same object as rootView, taken from the root rather than found by id.
   */
  @NonNull
  public final ConstraintLayout dialogContainerLayout;

  /**
   * Held as plain View, so the found divider is stored without any cast and any view type with
   * this id is accepted.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final MaterialButton okeyButton;

  @NonNull
  public final MaterialButton rejectButton;

  @NonNull
  public final AppCompatTextView txtDialogTitle;

  /**
   * Reached only from bind, after all six id lookups have succeeded.
   */
  private DialogBaseErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView alertDialogIcon,
      @NonNull ConstraintLayout dialogContainerLayout, @NonNull View divider1,
      @NonNull View divider2, @NonNull MaterialButton okeyButton,
      @NonNull MaterialButton rejectButton, @NonNull AppCompatTextView txtDialogTitle) {
    this.rootView = rootView;
    this.alertDialogIcon = alertDialogIcon;
    this.dialogContainerLayout = dialogContainerLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.okeyButton = okeyButton;
    this.rejectButton = rejectButton;
    this.txtDialogTitle = txtDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout root that bind
    // expects; a non-null parent still provides its layout parameters.
    View root = inflater.inflate(R.layout.dialog_base_error, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseErrorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.alert_dialog_icon;
      AppCompatImageView alertDialogIcon = (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
      if (alertDialogIcon == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot trigger the missing-id path, and id keeps the
      // alert_dialog_icon value until the next assignment.
      ConstraintLayout dialogContainerLayout = (ConstraintLayout) rootView;

      id = R.id.divider_1;
      View divider1 = ViewFinder.findChildViewById(id, rootView);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewFinder.findChildViewById(id, rootView);
      if (divider2 == null) {
        break missingId;
      }

      // If, for example, okey_button and reject_button are both missing, the break happens at
      // okey_button, so only that name is reported.
      id = R.id.okey_button;
      MaterialButton okeyButton = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (okeyButton == null) {
        break missingId;
      }

      id = R.id.reject_button;
      MaterialButton rejectButton = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.txt_dialog_title;
      AppCompatTextView txtDialogTitle = (AppCompatTextView) ViewFinder.findChildViewById(id, rootView);
      if (txtDialogTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; a root that is not a ConstraintLayout
      // throws ClassCastException at the earlier cast, before this point.
      return new DialogBaseErrorBinding((ConstraintLayout) rootView, alertDialogIcon,
          dialogContainerLayout, divider1, divider2, okeyButton, rejectButton, txtDialogTitle);
    }
    // Resolves the id saved before the failed lookup into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
