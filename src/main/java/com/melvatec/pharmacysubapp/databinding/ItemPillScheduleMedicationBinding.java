/*
 * Holds direct references to the views of one medication entry in a pill schedule, so callers
 * never have to search the view tree themselves. Both inflate overloads build the tree from
 * item_pill_schedule_medication and pass its root to bind. bind looks up each of the nine children
 * by id through ViewFinder, and only if all are found does it call the private constructor.
 * Otherwise it reports the first missing id to ErrorReporter and returns null, so every field of
 * an instance it returns refers to a view that was found.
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

import com.melvatec.pharmacysubapp.R;

import androidx.viewbinding.ViewBinding;
import app.events.ViewFinder;
import errors.ErrorReporter;

public final class ItemPillScheduleMedicationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View itemDivider;

  @NonNull
  public final TextView medicationDetailText;

  @NonNull
  public final TextView medicationNameText;

  @NonNull
  public final TextView medicationNoteText;

  @NonNull
  public final ImageView medicationTypeIcon;

  @NonNull
  public final AppCompatButton missedButton;

  @NonNull
  public final LinearLayout pendingActionContainer;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final AppCompatButton takenButton;

  /**
   * Private, so instances come only from bind, which has already looked up and null-checked every
   * argument; values are stored exactly as passed.
   */
  private ItemPillScheduleMedicationBinding(@NonNull LinearLayout rootView,
      @NonNull View itemDivider, @NonNull TextView medicationDetailText,
      @NonNull TextView medicationNameText, @NonNull TextView medicationNoteText,
      @NonNull ImageView medicationTypeIcon, @NonNull AppCompatButton missedButton,
      @NonNull LinearLayout pendingActionContainer, @NonNull TextView statusText,
      @NonNull AppCompatButton takenButton) {
    this.rootView = rootView;
    this.itemDivider = itemDivider;
    this.medicationDetailText = medicationDetailText;
    this.medicationNameText = medicationNameText;
    this.medicationNoteText = medicationNoteText;
    this.medicationTypeIcon = medicationTypeIcon;
    this.missedButton = missedButton;
    this.pendingActionContainer = pendingActionContainer;
    this.statusText = statusText;
    this.takenButton = takenButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPillScheduleMedicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and stays detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPillScheduleMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive the root's layout
    // parameters from the parent, while attaching is left to the check below.
    View root = inflater.inflate(R.layout.item_pill_schedule_medication, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly;
    // bind runs on the root in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPillScheduleMedicationBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Any failed lookup breaks out of this labelled block to the report below, with id still
    // naming the failed view; reaching the return inside means all nine were found.
    missingId: {
      // id is set before each lookup so a break names the right view: if itemDivider is found but
      // medicationDetailText is not, the report names medicationDetailText and no later id is
      // tried.
      id = R.id.itemDivider;
      View itemDivider = ViewFinder.findChild(id, rootView);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.medicationDetailText;
      TextView medicationDetailText = (TextView) ViewFinder.findChild(id, rootView);
      if (medicationDetailText == null) {
        break missingId;
      }

      id = R.id.medicationNameText;
      TextView medicationNameText = (TextView) ViewFinder.findChild(id, rootView);
      if (medicationNameText == null) {
        break missingId;
      }

      id = R.id.medicationNoteText;
      TextView medicationNoteText = (TextView) ViewFinder.findChild(id, rootView);
      if (medicationNoteText == null) {
        break missingId;
      }

      id = R.id.medicationTypeIcon;
      ImageView medicationTypeIcon = (ImageView) ViewFinder.findChild(id, rootView);
      if (medicationTypeIcon == null) {
        break missingId;
      }

      id = R.id.missedButton;
      AppCompatButton missedButton = (AppCompatButton) ViewFinder.findChild(id, rootView);
      if (missedButton == null) {
        break missingId;
      }

      id = R.id.pendingActionContainer;
      LinearLayout pendingActionContainer = (LinearLayout) ViewFinder.findChild(id, rootView);
      if (pendingActionContainer == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = (TextView) ViewFinder.findChild(id, rootView);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.takenButton;
      AppCompatButton takenButton = (AppCompatButton) ViewFinder.findChild(id, rootView);
      if (takenButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here
      // instead of returning null.
      return new ItemPillScheduleMedicationBinding((LinearLayout) rootView, itemDivider,
          medicationDetailText, medicationNameText, medicationNoteText, medicationTypeIcon,
          missedButton, pendingActionContainer, statusText, takenButton);
    }
    // The message joins the fixed prefix with the full resource name of the failing id; null is
    // returned after the report.
    ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
