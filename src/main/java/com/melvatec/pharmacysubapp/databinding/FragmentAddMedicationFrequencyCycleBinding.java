/*
 * Wraps a frequency-cycle layout with a LinearLayout root that holds two HorizontalValuePickerView
 * children: one for days to take and one for days to skip. The inflate overloads converge on bind,
 * the shorter one using no parent and no attaching. bind finds both pickers under the root and
 * builds the holder only if both are present. Otherwise it reports the id of the first picker it
 * could not find.
 */
package com.melvatec.pharmacysubapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvatec.pharmacysubapp.R;
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.common.HorizontalValuePickerView;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class FragmentAddMedicationFrequencyCycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalValuePickerView skipDaysPicker;

  @NonNull
  public final HorizontalValuePickerView takeDaysPicker;

  private FragmentAddMedicationFrequencyCycleBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalValuePickerView skipDaysPicker,
      @NonNull HorizontalValuePickerView takeDaysPicker) {
    this.rootView = rootView;
    this.skipDaysPicker = skipDaysPicker;
    this.takeDaysPicker = takeDaysPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddMedicationFrequencyCycleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddMedicationFrequencyCycleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root receives layout params suited to it; the add itself is
    // decided by attachToParent below.
    View root = inflater.inflate(R.layout.fragment_add_medication_frequency_cycle, parent, false);
    // With attachToParent true, parent has to be non-null for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddMedicationFrequencyCycleBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, reported if it is missing.
    int id;
    missingId: {
      // skipDaysPicker is looked up before takeDaysPicker, so if both are missing only
      // skipDaysPicker is named in the report. If only takeDaysPicker is missing, id has moved on
      // to R.id.takeDaysPicker when the break occurs.
      id = R.id.skipDaysPicker;
      HorizontalValuePickerView skipDaysPicker = (HorizontalValuePickerView) ViewFinder.find(id, rootView);
      if (skipDaysPicker == null) {
        break missingId;
      }

      id = R.id.takeDaysPicker;
      HorizontalValuePickerView takeDaysPicker = (HorizontalValuePickerView) ViewFinder.find(id, rootView);
      if (takeDaysPicker == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type throws ClassCastException here.
      return new FragmentAddMedicationFrequencyCycleBinding((LinearLayout) rootView, skipDaysPicker,
          takeDaysPicker);
    }
    ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
