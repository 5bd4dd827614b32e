/*
 * Holds direct references to the views of one dose entry in a reminder editor: a title, a time
 * button, a count button and a chip group with four meal-timing chips. The inflate overloads build
 * the tree from item_reminder_dose and pass it to bind. bind resolves the eight children through
 * ViewFinder in a fixed order. If all are present it builds the binding; otherwise it reports the
 * first missing id and returns null.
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
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.melvatec.pharmacysubapp.R;

import androidx.viewbinding.ViewBinding;
import app.events.ViewFinder;
import errors.ErrorReporter;

public final class ItemReminderDoseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip chipAfter;

  @NonNull
  public final Chip chipAny;

  @NonNull
  public final Chip chipBefore;

  @NonNull
  public final Chip chipDuring;

  @NonNull
  public final MaterialButton countButton;

  @NonNull
  public final TextView doseTitleText;

  @NonNull
  public final ChipGroup mealChipGroup;

  @NonNull
  public final MaterialButton timeButton;

  /**
   * Private, so instances come only from bind after every view has been found; each chip is stored
   * as its own field as well as living inside mealChipGroup.
   */
  private ItemReminderDoseBinding(@NonNull LinearLayout rootView, @NonNull Chip chipAfter,
      @NonNull Chip chipAny, @NonNull Chip chipBefore, @NonNull Chip chipDuring,
      @NonNull MaterialButton countButton, @NonNull TextView doseTitleText,
      @NonNull ChipGroup mealChipGroup, @NonNull MaterialButton timeButton) {
    this.rootView = rootView;
    this.chipAfter = chipAfter;
    this.chipAny = chipAny;
    this.chipBefore = chipBefore;
    this.chipDuring = chipDuring;
    this.countButton = countButton;
    this.doseTitleText = doseTitleText;
    this.mealChipGroup = mealChipGroup;
    this.timeButton = timeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReminderDoseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReminderDoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies only layout parameters here; attaching is decided
    // separately below.
    View root = inflater.inflate(R.layout.item_reminder_dose, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReminderDoseBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each failed lookup breaks out of this labelled block, so only the report below runs and id
    // names the failed view.
    missingId: {
      // The chips are checked in the order after, any, before, during: if chipAfter is found but
      // chipAny is not, the report names chipAny and the remaining six ids are never tried.
      id = R.id.chipAfter;
      Chip chipAfter = (Chip) ViewFinder.findChild(id, rootView);
      if (chipAfter == null) {
        break missingId;
      }

      id = R.id.chipAny;
      Chip chipAny = (Chip) ViewFinder.findChild(id, rootView);
      if (chipAny == null) {
        break missingId;
      }

      id = R.id.chipBefore;
      Chip chipBefore = (Chip) ViewFinder.findChild(id, rootView);
      if (chipBefore == null) {
        break missingId;
      }

      id = R.id.chipDuring;
      Chip chipDuring = (Chip) ViewFinder.findChild(id, rootView);
      if (chipDuring == null) {
        break missingId;
      }

      id = R.id.countButton;
      MaterialButton countButton = (MaterialButton) ViewFinder.findChild(id, rootView);
      if (countButton == null) {
        break missingId;
      }

      id = R.id.doseTitleText;
      TextView doseTitleText = (TextView) ViewFinder.findChild(id, rootView);
      if (doseTitleText == null) {
        break missingId;
      }

      id = R.id.mealChipGroup;
      ChipGroup mealChipGroup = (ChipGroup) ViewFinder.findChild(id, rootView);
      if (mealChipGroup == null) {
        break missingId;
      }

      id = R.id.timeButton;
      MaterialButton timeButton = (MaterialButton) ViewFinder.findChild(id, rootView);
      if (timeButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException at this cast.
      return new ItemReminderDoseBinding((LinearLayout) rootView, chipAfter, chipAny, chipBefore,
          chipDuring, countButton, doseTitleText, mealChipGroup, timeButton);
    }
    // Reports the full resource name of the failing id, then returns null instead of a binding.
    ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
