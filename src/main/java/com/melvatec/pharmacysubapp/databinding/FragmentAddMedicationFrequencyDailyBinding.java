/*
 * Gives typed access to the single count picker in a daily frequency layout with a LinearLayout
 * root. The short inflate supplies no parent and no attaching, and both inflate forms end by
 * passing the inflated root to bind. bind either wraps the found picker or reports its id as
 * missing.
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

public final class FragmentAddMedicationFrequencyDailyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalValuePickerView countPicker;

  private FragmentAddMedicationFrequencyDailyBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalValuePickerView countPicker) {
    this.rootView = rootView;
    this.countPicker = countPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddMedicationFrequencyDailyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddMedicationFrequencyDailyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater produce matching layout params, while attachToRoot stays false so
    // the flag below controls attaching.
    View root = inflater.inflate(R.layout.fragment_add_medication_frequency_daily, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddMedicationFrequencyDailyBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, reported if it is missing.
    int id;
    missingId: {
      // This is the only lookup, so whenever the report line runs, id is R.id.countPicker.
      id = R.id.countPicker;
      // A view with this id that is not a HorizontalValuePickerView throws ClassCastException
      // rather than reaching the report.
      HorizontalValuePickerView countPicker = (HorizontalValuePickerView) ViewFinder.find(id, rootView);
      if (countPicker == null) {
        break missingId;
      }

      return new FragmentAddMedicationFrequencyDailyBinding((LinearLayout) rootView, countPicker);
    }
    ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
