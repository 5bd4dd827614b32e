/*
 * Holds direct references to the views of one time row in a pill schedule: the root LinearLayout,
 * the time label, two timeline views and a container for medication entries. The inflate overloads
 * build the tree from item_pill_schedule_row and pass it to bind. bind resolves the four children
 * through ViewFinder in a fixed order and builds the binding only if none is missing; otherwise it
 * reports the first missing id and returns null.
 */
package com.melvatec.pharmacysubapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvatec.pharmacysubapp.R;

import androidx.viewbinding.ViewBinding;
import app.events.ViewFinder;
import errors.ErrorReporter;

public final class ItemPillScheduleRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout medicationItemsContainer;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final View timelineDot;

  @NonNull
  public final View timelineLine;

  private ItemPillScheduleRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout medicationItemsContainer, @NonNull TextView timeText,
      @NonNull View timelineDot, @NonNull View timelineLine) {
    this.rootView = rootView;
    this.medicationItemsContainer = medicationItemsContainer;
    this.timeText = timeText;
    this.timelineDot = timelineDot;
    this.timelineLine = timelineLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPillScheduleRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPillScheduleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false supplies layout parameters only; attaching happens in the
    // next step, and only when asked for.
    View root = inflater.inflate(R.layout.item_pill_schedule_row, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPillScheduleRowBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A break leaves this block with id naming the first view that was not found; for example, a
    // missing timelineDot stops the search before timelineLine is tried.
    missingId: {
      id = R.id.medicationItemsContainer;
      LinearLayout medicationItemsContainer = (LinearLayout) ViewFinder.findChild(id, rootView);
      if (medicationItemsContainer == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = (TextView) ViewFinder.findChild(id, rootView);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.timelineDot;
      View timelineDot = ViewFinder.findChild(id, rootView);
      if (timelineDot == null) {
        break missingId;
      }

      id = R.id.timelineLine;
      View timelineLine = ViewFinder.findChild(id, rootView);
      if (timelineLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemPillScheduleRowBinding((LinearLayout) rootView, medicationItemsContainer,
          timeText, timelineDot, timelineLine);
    }
    // Reports the full resource name of the failing id, then returns null instead of a partial
    // binding.
    ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
