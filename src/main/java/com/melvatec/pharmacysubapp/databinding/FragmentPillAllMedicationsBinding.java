/*
 * Binds the fragment_pill_all_medications layout to typed fields. inflate builds the tree and
 * passes its root to bind, which looks up five child views by ID in a fixed order. Only when all
 * five are found does the private constructor run. The first missing one is reported and yields
 * null.
 */
package com.melvatec.pharmacysubapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.melvatec.pharmacysubapp.R;

import app.events.ViewFinder;

import errors.ErrorReporter;

/**
 * Holds the ConstraintLayout root and the five views that bind found; each field is set once and
 * never reassigned.
 */
public final class FragmentPillAllMedicationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addMedicationText;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView medicationRecyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind. addMedicationText and titleText are both TextView,
   * so swapping them in the call would compile and bind the wrong views.
   */
  private FragmentPillAllMedicationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addMedicationText, @NonNull AppBarLayout appbarLayout,
      @NonNull ImageView backButton, @NonNull RecyclerView medicationRecyclerView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addMedicationText = addMedicationText;
    this.appbarLayout = appbarLayout;
    this.backButton = backButton;
    this.medicationRecyclerView = medicationRecyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPillAllMedicationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPillAllMedicationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, which bind casts to
    // ConstraintLayout; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_pill_all_medications, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true reaches addView on null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * On success it casts rootView to ConstraintLayout, so rootView must be this layout's root. On
   * the first missing ID it reports the resource name and returns null. For example: "Missing
   * required view with ID: com.melvatec.pharmacysubapp:id/addMedicationText".
   */
  @NonNull
  public static FragmentPillAllMedicationsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID goes into the error message.
    int id;
    missingId: {
      id = R.id.addMedicationText;
      TextView addMedicationText = (TextView) ViewFinder.find(id, rootView);
      if (addMedicationText == null) {
        break missingId;
      }

      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = (AppBarLayout) ViewFinder.find(id, rootView);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      // backButton is typed ImageView, so the view under R.id.backButton must be an ImageView or
      // the cast throws.
      ImageView backButton = (ImageView) ViewFinder.find(id, rootView);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.medicationRecyclerView;
      RecyclerView medicationRecyclerView = (RecyclerView) ViewFinder.find(id, rootView);
      if (medicationRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewFinder.find(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      return new FragmentPillAllMedicationsBinding((ConstraintLayout) rootView, addMedicationText,
          appbarLayout, backButton, medicationRecyclerView, titleText);
    }
    ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // bind returns null after reporting, and inflate passes that null straight through to its
    // caller.
    return null;
  }
}
