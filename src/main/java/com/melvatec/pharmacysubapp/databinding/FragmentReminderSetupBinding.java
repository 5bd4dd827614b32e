/*
 * Holds typed references to the views of the reminder setup layout, so callers do not repeat
 * lookups. Either inflate overload inflates R.layout.fragment_reminder_setup and hands the result
 * to bind. bind looks up seven child views by id and builds the immutable binding around a
 * ConstraintLayout root only when all of them are found. Otherwise it reports the first missing id
 * through ErrorReporter and returns null.
 */
package com.melvatec.pharmacysubapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.melvatec.pharmacysubapp.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class FragmentReminderSetupBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backText;

  @NonNull
  public final LinearLayout bottomActions;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final RecyclerView doseRecyclerView;

  @NonNull
  public final MaterialButton pillAddNextButton;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView titleText;

  private FragmentReminderSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backText, @NonNull LinearLayout bottomActions,
      @NonNull NestedScrollView contentScroll, @NonNull RecyclerView doseRecyclerView,
      @NonNull MaterialButton pillAddNextButton, @NonNull TextView summaryText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backText = backText;
    this.bottomActions = bottomActions;
    this.contentScroll = contentScroll;
    this.doseRecyclerView = doseRecyclerView;
    this.pillAddNextButton = pillAddNextButton;
    this.summaryText = summaryText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReminderSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is inflated without parent layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReminderSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false lets the parent supply layout params without adding the view;
    // addView below attaches it only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reminder_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReminderSetupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is declared outside the labeled block so that after any break it still holds the id that
    // failed; for example, if backText and bottomActions are found but contentScroll is not, the
    // report names R.id.contentScroll and the remaining four lookups are skipped.
    missingId: {
      id = R.id.backText;
      TextView backText = ViewFinder.find(id, rootView);
      if (backText == null) {
        break missingId;
      }

      id = R.id.bottomActions;
      LinearLayout bottomActions = ViewFinder.find(id, rootView);
      if (bottomActions == null) {
        break missingId;
      }

      id = R.id.contentScroll;
      NestedScrollView contentScroll = ViewFinder.find(id, rootView);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.doseRecyclerView;
      RecyclerView doseRecyclerView = ViewFinder.find(id, rootView);
      if (doseRecyclerView == null) {
        break missingId;
      }

      id = R.id.pillAddNextButton;
      MaterialButton pillAddNextButton = ViewFinder.find(id, rootView);
      if (pillAddNextButton == null) {
        break missingId;
      }

      id = R.id.summaryText;
      TextView summaryText = ViewFinder.find(id, rootView);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewFinder.find(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; a root of any other type throws
      // ClassCastException here, after all seven lookups have succeeded.
      return new FragmentReminderSetupBinding((ConstraintLayout) rootView, backText, bottomActions,
          contentScroll, doseRecyclerView, pillAddNextButton, summaryText, titleText);
    }
    // Reached only through a break; getResourceName turns the remembered numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
