/*
 * Binds the views of the bottom_sheet_reminder_picker layout to typed final fields on a
 * LinearLayout root. The inflate overloads build the tree and hand the root to bind. bind looks up
 * the count, hour and minute pickers, the save button, the time container and the title in that
 * order. It builds the binding only if all six are found. The first missing id's resource name
 * goes to ErrorReporter.
 */
package com.melvatec.pharmacysubapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.melvatec.pharmacysubapp.R;
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.common.VerticalValuePickerView;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class BottomSheetReminderPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * countPicker, hourPicker and minutePicker share the VerticalValuePickerView type, so neither
   * the casts nor the constructor can detect their ids being swapped. Only the id used in bind
   * ties each field to its view.
   */
  @NonNull
  public final VerticalValuePickerView countPicker;

  @NonNull
  public final VerticalValuePickerView hourPicker;

  @NonNull
  public final VerticalValuePickerView minutePicker;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final LinearLayout timeContainer;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments are matched by position. Swapping two picker arguments, or two LinearLayouts, would
   * compile and bind the wrong view.
   */
  private BottomSheetReminderPickerBinding(@NonNull LinearLayout rootView,
      @NonNull VerticalValuePickerView countPicker, @NonNull VerticalValuePickerView hourPicker,
      @NonNull VerticalValuePickerView minutePicker, @NonNull MaterialButton saveButton,
      @NonNull LinearLayout timeContainer, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.countPicker = countPicker;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.saveButton = saveButton;
    this.timeContainer = timeContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetReminderPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetReminderPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build layout params. Attaching is done below, only on request, and
    // a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_reminder_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetReminderPickerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // Each id is stored before its lookup, so the report below names the view whose lookup
    // returned null.
    missingId: {
      id = R.id.countPicker;
      // The cast to the app's VerticalValuePickerView throws ClassCastException if the layout
      // holds another class under this id.
      VerticalValuePickerView countPicker = (VerticalValuePickerView) ViewFinder.find(id, rootView);
      if (countPicker == null) {
        break missingId;
      }

      id = R.id.hourPicker;
      VerticalValuePickerView hourPicker = (VerticalValuePickerView) ViewFinder.find(id, rootView);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.minutePicker;
      VerticalValuePickerView minutePicker = (VerticalValuePickerView) ViewFinder.find(id, rootView);
      if (minutePicker == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = (MaterialButton) ViewFinder.find(id, rootView);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.timeContainer;
      LinearLayout timeContainer = (LinearLayout) ViewFinder.find(id, rootView);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewFinder.find(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout layout root.
      return new BottomSheetReminderPickerBinding((LinearLayout) rootView, countPicker, hourPicker,
          minutePicker, saveButton, timeContainer, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
