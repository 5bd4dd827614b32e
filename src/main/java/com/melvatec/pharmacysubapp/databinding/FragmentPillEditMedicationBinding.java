/*
 * Binds the fragment_pill_edit_medication layout to typed fields. inflate builds the tree from
 * R.layout.fragment_pill_edit_medication and hands its root to bind. bind looks up thirteen child
 * views in a fixed order and casts each to its field's class. A binding is constructed only when
 * all thirteen are found. Otherwise the first missing ID's resource name goes to
 * ErrorReporter.report and null is returned.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.melvatec.pharmacysubapp.R;

import app.events.ViewFinder;

import errors.ErrorReporter;

/**
 * Exposes the ConstraintLayout root through getRoot and each found view as a public final field
 * set once in the private constructor.
 */
public final class FragmentPillEditMedicationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView backButton;

  /**
   * The NestedScrollView under R.id.contentScroll; the cast in bind throws if that ID sits on
   * another class.
   */
  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final TextView deleteMedicationText;

  /**
   * Eleven of the thirteen views are TextView, and nothing in bind tells them apart except their
   * IDs. A field's ID must therefore match its name, as with R.id.frequencyEditAction here.
   */
  @NonNull
  public final TextView frequencyEditAction;

  @NonNull
  public final TextView frequencyValueText;

  @NonNull
  public final TextView nameEditAction;

  @NonNull
  public final TextView nameValueText;

  @NonNull
  public final TextView noteEditAction;

  @NonNull
  public final TextView noteValueText;

  @NonNull
  public final TextView reminderEditAction;

  @NonNull
  public final TextView reminderValueText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so only bind can build an instance, after all null checks. With eleven TextView
   * parameters in a row, a reordered argument in bind's call would compile and quietly attach a
   * field to the wrong view.
   */
  private FragmentPillEditMedicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageView backButton,
      @NonNull NestedScrollView contentScroll, @NonNull TextView deleteMedicationText,
      @NonNull TextView frequencyEditAction, @NonNull TextView frequencyValueText,
      @NonNull TextView nameEditAction, @NonNull TextView nameValueText,
      @NonNull TextView noteEditAction, @NonNull TextView noteValueText,
      @NonNull TextView reminderEditAction, @NonNull TextView reminderValueText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.backButton = backButton;
    this.contentScroll = contentScroll;
    this.deleteMedicationText = deleteMedicationText;
    this.frequencyEditAction = frequencyEditAction;
    this.frequencyValueText = frequencyValueText;
    this.nameEditAction = nameEditAction;
    this.nameValueText = nameValueText;
    this.noteEditAction = noteEditAction;
    this.noteValueText = noteValueText;
    this.reminderEditAction = reminderEditAction;
    this.reminderValueText = reminderValueText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, already cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static FragmentPillEditMedicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, leaving the root detached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPillEditMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, comes back for bind to cast;
    // attaching happens below by hand.
    View root = inflater.inflate(R.layout.fragment_pill_edit_medication, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is cast to ConstraintLayout only after all thirteen lookups succeed. A root of
   * another class therefore throws ClassCastException at the return, not at the first lookup.
   */
  @NonNull
  public static FragmentPillEditMedicationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID goes into the error message.
    int id;
    // id is reassigned before every lookup, so after a break it names the failing view. For
    // example, a missing backButton is reported as
    // "com.melvatec.pharmacysubapp:id/backButton", even if later views are missing too.
    missingId: {
      id = R.id.appbarLayout;
      // Each cast runs before its null check; null passes any cast, so only a found view of the
      // wrong class throws here.
      AppBarLayout appbarLayout = (AppBarLayout) ViewFinder.find(id, rootView);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = (ImageView) ViewFinder.find(id, rootView);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.contentScroll;
      NestedScrollView contentScroll = (NestedScrollView) ViewFinder.find(id, rootView);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.deleteMedicationText;
      TextView deleteMedicationText = (TextView) ViewFinder.find(id, rootView);
      if (deleteMedicationText == null) {
        break missingId;
      }

      id = R.id.frequencyEditAction;
      TextView frequencyEditAction = (TextView) ViewFinder.find(id, rootView);
      if (frequencyEditAction == null) {
        break missingId;
      }

      id = R.id.frequencyValueText;
      TextView frequencyValueText = (TextView) ViewFinder.find(id, rootView);
      if (frequencyValueText == null) {
        break missingId;
      }

      id = R.id.nameEditAction;
      TextView nameEditAction = (TextView) ViewFinder.find(id, rootView);
      if (nameEditAction == null) {
        break missingId;
      }

      id = R.id.nameValueText;
      TextView nameValueText = (TextView) ViewFinder.find(id, rootView);
      if (nameValueText == null) {
        break missingId;
      }

      id = R.id.noteEditAction;
      TextView noteEditAction = (TextView) ViewFinder.find(id, rootView);
      if (noteEditAction == null) {
        break missingId;
      }

      id = R.id.noteValueText;
      TextView noteValueText = (TextView) ViewFinder.find(id, rootView);
      if (noteValueText == null) {
        break missingId;
      }

      id = R.id.reminderEditAction;
      TextView reminderEditAction = (TextView) ViewFinder.find(id, rootView);
      if (reminderEditAction == null) {
        break missingId;
      }

      id = R.id.reminderValueText;
      TextView reminderValueText = (TextView) ViewFinder.find(id, rootView);
      if (reminderValueText == null) {
        break missingId;
      }

      id = R.id.titleText;
      // Last lookup; once titleText passes its check, every constructor argument is non-null.
      TextView titleText = (TextView) ViewFinder.find(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      // Arguments follow the lookup order and the constructor's parameter order, which must stay
      // in step when views are added or removed.
      return new FragmentPillEditMedicationBinding((ConstraintLayout) rootView, appbarLayout,
          backButton, contentScroll, deleteMedicationText, frequencyEditAction, frequencyValueText,
          nameEditAction, nameValueText, noteEditAction, noteValueText, reminderEditAction,
          reminderValueText, titleText);
    }
    // getResourceName turns the int ID back into its "package:type/entry" name for the message.
    ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Returned only after a break and the report call; inflate hands this null on unchanged.
    return null;
  }
}
