/*
 * Wraps the week-interval picker of an every-X-weeks frequency layout with a LinearLayout root.
 * Both inflate overloads inflate the layout and pass its root to bind, the shorter one with no
 * parent. bind finds the picker under the root and builds the holder, or reports the picker's id
 * when it is absent.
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

public final class FragmentAddMedicationFrequencyEveryXWeeksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalValuePickerView weekIntervalPicker;

  private FragmentAddMedicationFrequencyEveryXWeeksBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalValuePickerView weekIntervalPicker) {
    this.rootView = rootView;
    this.weekIntervalPicker = weekIntervalPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddMedicationFrequencyEveryXWeeksBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddMedicationFrequencyEveryXWeeksBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the inflater layout params for the root, while attachToRoot false leaves
    // attaching to the check below.
    View root = inflater.inflate(R.layout.fragment_add_medication_frequency_every_x_weeks, parent,
        false);
    // parent must be non-null here, as the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddMedicationFrequencyEveryXWeeksBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, reported if it is missing.
    int id;
    missingId: {
      // A single lookup means R.id.weekIntervalPicker is always the id reported when the search
      // fails.
      id = R.id.weekIntervalPicker;
      HorizontalValuePickerView weekIntervalPicker = (HorizontalValuePickerView) ViewFinder.find(id, rootView);
      if (weekIntervalPicker == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException at this
      // cast.
      return new FragmentAddMedicationFrequencyEveryXWeeksBinding((LinearLayout) rootView, weekIntervalPicker);
    }
    ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
