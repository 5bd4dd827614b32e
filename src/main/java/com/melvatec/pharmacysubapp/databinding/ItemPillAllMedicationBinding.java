/*
 * Binds the all-medications list item, whose root is a SwipeRevealLayout, and gives typed access
 * to eleven views inside it: five LinearLayouts, four TextViews, a MaterialCardView and a
 * SwitchCompat. The inflate overloads inflate R.layout.item_pill_all_medication and delegate to
 * bind, which resolves each view by id in field-name order. The binding is constructed around the
 * root cast to SwipeRevealLayout only when all eleven are found. Otherwise the first missing id is
 * reported through ErrorReporter and null is returned.
 */
package com.melvatec.pharmacysubapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.card.MaterialCardView;
import com.melvatec.pharmacysubapp.R;
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.allmedications.SwipeRevealLayout;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class ItemPillAllMedicationBinding implements ViewBinding {
  /**
   * Typed as the app's SwipeRevealLayout, so getRoot gives callers that class without a cast.
   */
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final LinearLayout deleteActionContainer;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView editText;

  @NonNull
  public final LinearLayout expiredStatusContainer;

  @NonNull
  public final MaterialCardView foregroundCard;

  @NonNull
  public final TextView medicationNameText;

  @NonNull
  public final LinearLayout notificationContainer;

  @NonNull
  public final TextView notificationLabel;

  @NonNull
  public final SwitchCompat notificationSwitch;

  @NonNull
  public final LinearLayout reactivateAction;

  @NonNull
  public final LinearLayout reactivateContainer;

  private ItemPillAllMedicationBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull LinearLayout deleteActionContainer, @NonNull TextView detailText,
      @NonNull TextView editText, @NonNull LinearLayout expiredStatusContainer,
      @NonNull MaterialCardView foregroundCard, @NonNull TextView medicationNameText,
      @NonNull LinearLayout notificationContainer, @NonNull TextView notificationLabel,
      @NonNull SwitchCompat notificationSwitch, @NonNull LinearLayout reactivateAction,
      @NonNull LinearLayout reactivateContainer) {
    this.rootView = rootView;
    this.deleteActionContainer = deleteActionContainer;
    this.detailText = detailText;
    this.editText = editText;
    this.expiredStatusContainer = expiredStatusContainer;
    this.foregroundCard = foregroundCard;
    this.medicationNameText = medicationNameText;
    this.notificationContainer = notificationContainer;
    this.notificationLabel = notificationLabel;
    this.notificationSwitch = notificationSwitch;
    this.reactivateAction = reactivateAction;
    this.reactivateContainer = reactivateContainer;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPillAllMedicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with no parent layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPillAllMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; the view is added by addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pill_all_medication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPillAllMedicationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // For an item layout that lacks only reactivateContainer, ten lookups succeed and the break
    // leaves id at R.id.reactivateContainer, the last one checked, so that name is reported.
    missingId: {
      id = R.id.deleteActionContainer;
      LinearLayout deleteActionContainer = ViewFinder.find(id, rootView);
      if (deleteActionContainer == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView detailText = ViewFinder.find(id, rootView);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.editText;
      TextView editText = ViewFinder.find(id, rootView);
      if (editText == null) {
        break missingId;
      }

      id = R.id.expiredStatusContainer;
      LinearLayout expiredStatusContainer = ViewFinder.find(id, rootView);
      if (expiredStatusContainer == null) {
        break missingId;
      }

      id = R.id.foregroundCard;
      MaterialCardView foregroundCard = ViewFinder.find(id, rootView);
      if (foregroundCard == null) {
        break missingId;
      }

      id = R.id.medicationNameText;
      TextView medicationNameText = ViewFinder.find(id, rootView);
      if (medicationNameText == null) {
        break missingId;
      }

      id = R.id.notificationContainer;
      LinearLayout notificationContainer = ViewFinder.find(id, rootView);
      if (notificationContainer == null) {
        break missingId;
      }

      id = R.id.notificationLabel;
      TextView notificationLabel = ViewFinder.find(id, rootView);
      if (notificationLabel == null) {
        break missingId;
      }

      // If the switch is missing, the break happens here and reactivateAction and
      // reactivateContainer are not searched.
      id = R.id.notificationSwitch;
      SwitchCompat notificationSwitch = ViewFinder.find(id, rootView);
      if (notificationSwitch == null) {
        break missingId;
      }

      id = R.id.reactivateAction;
      LinearLayout reactivateAction = ViewFinder.find(id, rootView);
      if (reactivateAction == null) {
        break missingId;
      }

      id = R.id.reactivateContainer;
      LinearLayout reactivateContainer = ViewFinder.find(id, rootView);
      if (reactivateContainer == null) {
        break missingId;
      }

      // The root cast happens only after every lookup has succeeded; a root of another class
      // throws ClassCastException here instead of being reported.
      return new ItemPillAllMedicationBinding((SwipeRevealLayout) rootView, deleteActionContainer,
          detailText, editText, expiredStatusContainer, foregroundCard, medicationNameText,
          notificationContainer, notificationLabel, notificationSwitch, reactivateAction,
          reactivateContainer);
    }
    // Reached only through a break; getResourceName converts the remembered id into its resource
    // name for the report.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
