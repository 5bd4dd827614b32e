/*
 * Gives typed access to the month-interval picker in an every-X-months frequency layout whose root
 * is a LinearLayout. The one-argument inflate forwards with a null parent, and both inflate forms
 * finish in bind. bind looks for the picker under the given root and wraps it, or reports the
 * missing id when the search comes back null.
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

public final class FragmentAddMedicationFrequencyEveryXMonthsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalValuePickerView monthIntervalPicker;

  private FragmentAddMedicationFrequencyEveryXMonthsBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalValuePickerView monthIntervalPicker) {
    this.rootView = rootView;
    this.monthIntervalPicker = monthIntervalPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddMedicationFrequencyEveryXMonthsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddMedicationFrequencyEveryXMonthsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is supplied only for layout param generation; whether the root is added to it is
    // decided by attachToParent below.
    View root = inflater.inflate(R.layout.fragment_add_medication_frequency_every_x_months, parent,
        false);
    // attachToParent true assumes a non-null parent, as addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddMedicationFrequencyEveryXMonthsBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, reported if it is missing.
    int id;
    missingId: {
      // With one lookup, the report line can only name R.id.monthIntervalPicker.
      id = R.id.monthIntervalPicker;
      // Only null is checked, so a view of another class under this id throws ClassCastException.
      HorizontalValuePickerView monthIntervalPicker = (HorizontalValuePickerView) ViewFinder.find(id, rootView);
      if (monthIntervalPicker == null) {
        break missingId;
      }

      return new FragmentAddMedicationFrequencyEveryXMonthsBinding((LinearLayout) rootView, monthIntervalPicker);
    }
    ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
