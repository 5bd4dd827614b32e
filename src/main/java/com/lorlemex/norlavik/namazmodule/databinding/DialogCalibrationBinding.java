/*
 * Binds the dialog_calibration layout, which has an image, a confirm button, a description and a
 * title. inflate creates the tree and passes its root to bind. bind looks up four children by id
 * and reuses the root as dialogContainerLayout before calling the constructor. The first lookup
 * that returns nothing stops the sequence and sends that id's resource name to ErrorReporter.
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

public final class DialogCalibrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite its name, this field is held as an AppCompatImageView, and the binding does nothing to
   * animate it.
   */
  @NonNull
  public final AppCompatImageView calibrationGif;

  /**
   * Points at the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout dialogContainerLayout;

  @NonNull
  public final MaterialButton okeyButton;

  @NonNull
  public final AppCompatTextView txtAlertDialogBaseDesc;

  @NonNull
  public final AppCompatTextView txtDialogTitle;

  private DialogCalibrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView calibrationGif,
      @NonNull ConstraintLayout dialogContainerLayout, @NonNull MaterialButton okeyButton,
      @NonNull AppCompatTextView txtAlertDialogBaseDesc,
      @NonNull AppCompatTextView txtDialogTitle) {
    this.rootView = rootView;
    this.calibrationGif = calibrationGif;
    this.dialogContainerLayout = dialogContainerLayout;
    this.okeyButton = okeyButton;
    this.txtAlertDialogBaseDesc = txtAlertDialogBaseDesc;
    this.txtDialogTitle = txtDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root; a non-null parent still
    // contributes layout parameters.
    View root = inflater.inflate(R.layout.dialog_calibration, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent has to be non-null because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalibrationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // calibration_gif is checked first, so if it is missing nothing else is looked up and its
      // name is the one reported.
      id = R.id.calibration_gif;
      AppCompatImageView calibrationGif = (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
      if (calibrationGif == null) {
        break missingId;
      }

      // No lookup is made for the container, so id still holds calibration_gif until okey_button
      // is assigned.
      ConstraintLayout dialogContainerLayout = (ConstraintLayout) rootView;

      id = R.id.okey_button;
      MaterialButton okeyButton = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (okeyButton == null) {
        break missingId;
      }

      id = R.id.txt_alert_dialog_base_desc;
      AppCompatTextView txtAlertDialogBaseDesc = (AppCompatTextView) ViewFinder.findChildViewById(id, rootView);
      if (txtAlertDialogBaseDesc == null) {
        break missingId;
      }

      id = R.id.txt_dialog_title;
      AppCompatTextView txtDialogTitle = (AppCompatTextView) ViewFinder.findChildViewById(id, rootView);
      if (txtDialogTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogCalibrationBinding((ConstraintLayout) rootView, calibrationGif,
          dialogContainerLayout, okeyButton, txtAlertDialogBaseDesc, txtDialogTitle);
    }
    // Converts the id saved before the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
