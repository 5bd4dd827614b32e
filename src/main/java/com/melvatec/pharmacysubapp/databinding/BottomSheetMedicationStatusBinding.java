/*
 * Binds the views of the bottom_sheet_medication_status layout to typed final fields. The inflate
 * overloads build the view tree and pass its root to bind. bind looks up nine children by id in
 * field order and builds the binding only when all are found. Otherwise it reports the first
 * missing id's resource name to ErrorReporter. The private constructor stores each reference once.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.melvatec.pharmacysubapp.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class BottomSheetMedicationStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatButton, while saveButton is a MaterialButton. Since MaterialButton extends
   * AppCompatButton, the cast in bind also accepts a MaterialButton under this id.
   */
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextView medicationDetailText;

  @NonNull
  public final TextView medicationNameText;

  @NonNull
  public final TextView medicationNoteText;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final LinearLayout statusCardContainer;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView topMedicationIcon;

  /**
   * Kept as a plain View with no cast, so any view class under vw_pill_status_bar binds here. The
   * field name is the camel-case form of that snake-case id.
   */
  @NonNull
  public final View vwPillStatusBar;

  private BottomSheetMedicationStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull TextView medicationDetailText,
      @NonNull TextView medicationNameText, @NonNull TextView medicationNoteText,
      @NonNull MaterialButton saveButton, @NonNull LinearLayout statusCardContainer,
      @NonNull TextView statusText, @NonNull ImageView topMedicationIcon,
      @NonNull View vwPillStatusBar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.medicationDetailText = medicationDetailText;
    this.medicationNameText = medicationNameText;
    this.medicationNoteText = medicationNoteText;
    this.saveButton = saveButton;
    this.statusCardContainer = statusCardContainer;
    this.statusText = statusText;
    this.topMedicationIcon = topMedicationIcon;
    this.vwPillStatusBar = vwPillStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMedicationStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMedicationStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching. The root is added below only on request,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_medication_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMedicationStatusBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // Lookups run in field order. The first null breaks out with id naming that view, so later
    // views are not looked up.
    missingId: {
      id = R.id.actionButton;
      // A view of a different class under this id throws ClassCastException at the cast instead of
      // reaching the report.
      AppCompatButton actionButton = (AppCompatButton) ViewFinder.find(id, rootView);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.medicationDetailText;
      TextView medicationDetailText = (TextView) ViewFinder.find(id, rootView);
      if (medicationDetailText == null) {
        break missingId;
      }

      id = R.id.medicationNameText;
      TextView medicationNameText = (TextView) ViewFinder.find(id, rootView);
      if (medicationNameText == null) {
        break missingId;
      }

      id = R.id.medicationNoteText;
      TextView medicationNoteText = (TextView) ViewFinder.find(id, rootView);
      if (medicationNoteText == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = (MaterialButton) ViewFinder.find(id, rootView);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.statusCardContainer;
      LinearLayout statusCardContainer = (LinearLayout) ViewFinder.find(id, rootView);
      if (statusCardContainer == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = (TextView) ViewFinder.find(id, rootView);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.topMedicationIcon;
      ImageView topMedicationIcon = (ImageView) ViewFinder.find(id, rootView);
      if (topMedicationIcon == null) {
        break missingId;
      }

      id = R.id.vw_pill_status_bar;
      // Unlike the other lookups, there is no cast here, so this step can fail only on a null
      // result.
      View vwPillStatusBar = ViewFinder.find(id, rootView);
      if (vwPillStatusBar == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout layout root. Arguments are matched by position,
      // and the four TextViews can be swapped without a compile error.
      return new BottomSheetMedicationStatusBinding((ConstraintLayout) rootView, actionButton,
          medicationDetailText, medicationNameText, medicationNoteText, saveButton,
          statusCardContainer, statusText, topMedicationIcon, vwPillStatusBar);
    }
    // getResourceName gives the package:type/entry form of whichever id was stored last before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
