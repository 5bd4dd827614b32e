/*
 * Binds the one day-interval picker in an every-X-days frequency layout with a LinearLayout root.
 * Either inflate form inflates the layout and hands the root to bind, the single-argument form
 * doing so with no parent. bind returns a holder wrapping the picker, or reports the picker's id
 * if it is not under the root.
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

public final class FragmentAddMedicationFrequencyEveryXDaysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalValuePickerView dayIntervalPicker;

  private FragmentAddMedicationFrequencyEveryXDaysBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalValuePickerView dayIntervalPicker) {
    this.rootView = rootView;
    this.dayIntervalPicker = dayIntervalPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddMedicationFrequencyEveryXDaysBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddMedicationFrequencyEveryXDaysBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields layout params fitted to parent, while the
    // explicit add below follows attachToParent.
    View root = inflater.inflate(R.layout.fragment_add_medication_frequency_every_x_days, parent,
        false);
    // Choosing to attach requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddMedicationFrequencyEveryXDaysBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, reported if it is missing.
    int id;
    missingId: {
      // This layout has a single lookup, so a failed search always reports R.id.dayIntervalPicker.
      id = R.id.dayIntervalPicker;
      HorizontalValuePickerView dayIntervalPicker = (HorizontalValuePickerView) ViewFinder.find(id, rootView);
      if (dayIntervalPicker == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other root
      // type.
      return new FragmentAddMedicationFrequencyEveryXDaysBinding((LinearLayout) rootView, dayIntervalPicker);
    }
    ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
