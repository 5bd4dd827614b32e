/*
 * Turns the medication reminder screen's inflated view tree into one object with a typed field for
 * each required view. Both inflate overloads load the layout and hand its root to bind. bind looks
 * up every required id in a fixed order and builds the object through the private constructor only
 * when all of them are found. If any id is not found, bind reports that id's resource name and
 * returns null instead of a binding. Instances hold only final view references and the root, set
 * once and never changed.
 */
package com.melvatec.pharmacysubapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.melvatec.pharmacysubapp.R;

import app.events.ViewFinder;

import errors.ErrorReporter;

/**
 * A holder of final view references, so it has no behaviour beyond giving callers direct access to
 * the views found by bind.
 */
public final class FragmentMedicationReminderBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind casts the view it receives to ConstraintLayout
   * before storing it here.
   */
  private final ConstraintLayout rootView;

  public final MaterialButton addMedicationButton;

  public final TextView addMedicationText;

  public final TextView allMedicationsText;

  public final AppBarLayout appbarLayout;

  public final TextView calendarTitle;

  public final ConstraintLayout clPrNoMedicine;

  public final ImageView closeButton;

  public final NestedScrollView contentScroll;

  /**
   * The suffixes 0 to 6 line up across the dayItem, dayName and dayNumber fields, which gives
   * seven parallel slots that callers can address by the same index.
   */
  public final LinearLayout dayItem0;

  public final LinearLayout dayItem1;

  public final LinearLayout dayItem2;

  public final LinearLayout dayItem3;

  public final LinearLayout dayItem4;

  public final LinearLayout dayItem5;

  public final LinearLayout dayItem6;

  public final TextView dayName0;

  public final TextView dayName1;

  public final TextView dayName2;

  public final TextView dayName3;

  public final TextView dayName4;

  public final TextView dayName5;

  public final TextView dayName6;

  public final TextView dayNumber0;

  public final TextView dayNumber1;

  public final TextView dayNumber2;

  public final TextView dayNumber3;

  public final TextView dayNumber4;

  public final TextView dayNumber5;

  public final TextView dayNumber6;

  public final TextView emptyMedicationText;

  public final ImageView emptyStateImage;

  public final ImageView ivPrHomeBg;

  public final LinearLayout llPrHomeHeader;

  public final ImageView logoImage;

  public final LinearLayout medicationContentContainer;

  /**
   * As a FragmentContainerView, this view is a host into which a fragment can be placed; the
   * binding itself puts nothing in it.
   */
  public final FragmentContainerView pillFlowContainer;

  public final ImageView sponsorImage;

  public final TextView titleText;

  public final LinearLayout weekDaysContainer;

  /**
   * Private so that bind is the only way to build an instance; because bind checks each view for
   * null first, every field of a constructed binding refers to a found view.
   */
  private FragmentMedicationReminderBinding(ConstraintLayout rootView,
      MaterialButton addMedicationButton, TextView addMedicationText,
      TextView allMedicationsText, AppBarLayout appbarLayout,
      TextView calendarTitle, ConstraintLayout clPrNoMedicine,
      ImageView closeButton, NestedScrollView contentScroll,
      LinearLayout dayItem0, LinearLayout dayItem1,
      LinearLayout dayItem2, LinearLayout dayItem3,
      LinearLayout dayItem4, LinearLayout dayItem5,
      LinearLayout dayItem6, TextView dayName0, TextView dayName1,
      TextView dayName2, TextView dayName3, TextView dayName4,
      TextView dayName5, TextView dayName6, TextView dayNumber0,
      TextView dayNumber1, TextView dayNumber2, TextView dayNumber3,
      TextView dayNumber4, TextView dayNumber5, TextView dayNumber6,
      TextView emptyMedicationText, ImageView emptyStateImage,
      ImageView ivPrHomeBg, LinearLayout llPrHomeHeader,
      ImageView logoImage, LinearLayout medicationContentContainer,
      FragmentContainerView pillFlowContainer, ImageView sponsorImage,
      TextView titleText, LinearLayout weekDaysContainer) {
    this.rootView = rootView;
    this.addMedicationButton = addMedicationButton;
    this.addMedicationText = addMedicationText;
    this.allMedicationsText = allMedicationsText;
    this.appbarLayout = appbarLayout;
    this.calendarTitle = calendarTitle;
    this.clPrNoMedicine = clPrNoMedicine;
    this.closeButton = closeButton;
    this.contentScroll = contentScroll;
    this.dayItem0 = dayItem0;
    this.dayItem1 = dayItem1;
    this.dayItem2 = dayItem2;
    this.dayItem3 = dayItem3;
    this.dayItem4 = dayItem4;
    this.dayItem5 = dayItem5;
    this.dayItem6 = dayItem6;
    this.dayName0 = dayName0;
    this.dayName1 = dayName1;
    this.dayName2 = dayName2;
    this.dayName3 = dayName3;
    this.dayName4 = dayName4;
    this.dayName5 = dayName5;
    this.dayName6 = dayName6;
    this.dayNumber0 = dayNumber0;
    this.dayNumber1 = dayNumber1;
    this.dayNumber2 = dayNumber2;
    this.dayNumber3 = dayNumber3;
    this.dayNumber4 = dayNumber4;
    this.dayNumber5 = dayNumber5;
    this.dayNumber6 = dayNumber6;
    this.emptyMedicationText = emptyMedicationText;
    this.emptyStateImage = emptyStateImage;
    this.ivPrHomeBg = ivPrHomeBg;
    this.llPrHomeHeader = llPrHomeHeader;
    this.logoImage = logoImage;
    this.medicationContentContainer = medicationContentContainer;
    this.pillFlowContainer = pillFlowContainer;
    this.sponsorImage = sponsorImage;
    this.titleText = titleText;
    this.weekDaysContainer = weekDaysContainer;
  }

  /**
   * Returns the same view that was passed to bind or produced by inflate; no lookup or inflation
   * happens here.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated tree is attached nowhere and has no parent to
   * take layout parameters from.
   */
  public static FragmentMedicationReminderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and then binds it; the result is null whenever bind finds a required view
   * missing.
   */
  public static FragmentMedicationReminderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that LayoutInflater returns the layout's own root rather
    // than the parent; bind needs that root, and the parent argument is still used to build layout
    // parameters for it.
    View root = inflater.inflate(R.layout.fragment_medication_reminder, parent, false);
    // When attachToParent is true, parent must be non-null, because the call below dereferences it
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Callers must check the result for null: a missing view produces a report and a null return,
   * not an exception from this method.
   */
  public static FragmentMedicationReminderBinding bind(View rootView) {
    // Set before every lookup, so when the labeled block is left early it still holds the id of
    // the view that was not found.
    int id;
    // A labeled block, so that any failed check can break straight to the reporting code after it
    // and skip the return of a new binding.
    missingId: {
      // Lookups run in the order written here and stop at the first null; for example, if
      // addMedicationText is absent, id stays R.id.addMedicationText and none of the later ids is
      // looked up at all.
      id = R.id.addMedicationButton;
      // Each result is cast to the field's type before the null check, so a view of a different
      // class under this id fails with a ClassCastException instead of being reported as missing.
      MaterialButton addMedicationButton = (MaterialButton) ViewFinder.find(id, rootView);
      if (addMedicationButton == null) {
        break missingId;
      }

      id = R.id.addMedicationText;
      TextView addMedicationText = (TextView) ViewFinder.find(id, rootView);
      if (addMedicationText == null) {
        break missingId;
      }

      id = R.id.allMedicationsText;
      TextView allMedicationsText = (TextView) ViewFinder.find(id, rootView);
      if (allMedicationsText == null) {
        break missingId;
      }

      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = (AppBarLayout) ViewFinder.find(id, rootView);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.calendarTitle;
      TextView calendarTitle = (TextView) ViewFinder.find(id, rootView);
      if (calendarTitle == null) {
        break missingId;
      }

      // Snake-case ids map to camel-case fields, so cl_pr_no_medicine is stored as clPrNoMedicine;
      // a renamed id must be changed both here and in the layout.
      id = R.id.cl_pr_no_medicine;
      ConstraintLayout clPrNoMedicine = (ConstraintLayout) ViewFinder.find(id, rootView);
      if (clPrNoMedicine == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = (ImageView) ViewFinder.find(id, rootView);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contentScroll;
      NestedScrollView contentScroll = (NestedScrollView) ViewFinder.find(id, rootView);
      if (contentScroll == null) {
        break missingId;
      }

      // The seven dayItem lookups run before the seven dayName and seven dayNumber lookups, so the
      // first missing view of these groups decides which id is reported.
      id = R.id.dayItem0;
      LinearLayout dayItem0 = (LinearLayout) ViewFinder.find(id, rootView);
      if (dayItem0 == null) {
        break missingId;
      }

      id = R.id.dayItem1;
      LinearLayout dayItem1 = (LinearLayout) ViewFinder.find(id, rootView);
      if (dayItem1 == null) {
        break missingId;
      }

      id = R.id.dayItem2;
      LinearLayout dayItem2 = (LinearLayout) ViewFinder.find(id, rootView);
      if (dayItem2 == null) {
        break missingId;
      }

      id = R.id.dayItem3;
      LinearLayout dayItem3 = (LinearLayout) ViewFinder.find(id, rootView);
      if (dayItem3 == null) {
        break missingId;
      }

      id = R.id.dayItem4;
      LinearLayout dayItem4 = (LinearLayout) ViewFinder.find(id, rootView);
      if (dayItem4 == null) {
        break missingId;
      }

      id = R.id.dayItem5;
      LinearLayout dayItem5 = (LinearLayout) ViewFinder.find(id, rootView);
      if (dayItem5 == null) {
        break missingId;
      }

      id = R.id.dayItem6;
      LinearLayout dayItem6 = (LinearLayout) ViewFinder.find(id, rootView);
      if (dayItem6 == null) {
        break missingId;
      }

      id = R.id.dayName0;
      TextView dayName0 = (TextView) ViewFinder.find(id, rootView);
      if (dayName0 == null) {
        break missingId;
      }

      id = R.id.dayName1;
      TextView dayName1 = (TextView) ViewFinder.find(id, rootView);
      if (dayName1 == null) {
        break missingId;
      }

      id = R.id.dayName2;
      TextView dayName2 = (TextView) ViewFinder.find(id, rootView);
      if (dayName2 == null) {
        break missingId;
      }

      id = R.id.dayName3;
      TextView dayName3 = (TextView) ViewFinder.find(id, rootView);
      if (dayName3 == null) {
        break missingId;
      }

      id = R.id.dayName4;
      TextView dayName4 = (TextView) ViewFinder.find(id, rootView);
      if (dayName4 == null) {
        break missingId;
      }

      id = R.id.dayName5;
      TextView dayName5 = (TextView) ViewFinder.find(id, rootView);
      if (dayName5 == null) {
        break missingId;
      }

      id = R.id.dayName6;
      TextView dayName6 = (TextView) ViewFinder.find(id, rootView);
      if (dayName6 == null) {
        break missingId;
      }

      id = R.id.dayNumber0;
      TextView dayNumber0 = (TextView) ViewFinder.find(id, rootView);
      if (dayNumber0 == null) {
        break missingId;
      }

      id = R.id.dayNumber1;
      TextView dayNumber1 = (TextView) ViewFinder.find(id, rootView);
      if (dayNumber1 == null) {
        break missingId;
      }

      id = R.id.dayNumber2;
      TextView dayNumber2 = (TextView) ViewFinder.find(id, rootView);
      if (dayNumber2 == null) {
        break missingId;
      }

      id = R.id.dayNumber3;
      TextView dayNumber3 = (TextView) ViewFinder.find(id, rootView);
      if (dayNumber3 == null) {
        break missingId;
      }

      id = R.id.dayNumber4;
      TextView dayNumber4 = (TextView) ViewFinder.find(id, rootView);
      if (dayNumber4 == null) {
        break missingId;
      }

      id = R.id.dayNumber5;
      TextView dayNumber5 = (TextView) ViewFinder.find(id, rootView);
      if (dayNumber5 == null) {
        break missingId;
      }

      id = R.id.dayNumber6;
      TextView dayNumber6 = (TextView) ViewFinder.find(id, rootView);
      if (dayNumber6 == null) {
        break missingId;
      }

      id = R.id.emptyMedicationText;
      TextView emptyMedicationText = (TextView) ViewFinder.find(id, rootView);
      if (emptyMedicationText == null) {
        break missingId;
      }

      id = R.id.emptyStateImage;
      ImageView emptyStateImage = (ImageView) ViewFinder.find(id, rootView);
      if (emptyStateImage == null) {
        break missingId;
      }

      // Same naming rule as above: iv_pr_home_bg becomes ivPrHomeBg and, just below,
      // ll_pr_home_header becomes llPrHomeHeader.
      id = R.id.iv_pr_home_bg;
      ImageView ivPrHomeBg = (ImageView) ViewFinder.find(id, rootView);
      if (ivPrHomeBg == null) {
        break missingId;
      }

      id = R.id.ll_pr_home_header;
      LinearLayout llPrHomeHeader = (LinearLayout) ViewFinder.find(id, rootView);
      if (llPrHomeHeader == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = (ImageView) ViewFinder.find(id, rootView);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.medicationContentContainer;
      LinearLayout medicationContentContainer = (LinearLayout) ViewFinder.find(id, rootView);
      if (medicationContentContainer == null) {
        break missingId;
      }

      id = R.id.pillFlowContainer;
      FragmentContainerView pillFlowContainer = (FragmentContainerView) ViewFinder.find(id, rootView);
      if (pillFlowContainer == null) {
        break missingId;
      }

      id = R.id.sponsorImage;
      ImageView sponsorImage = (ImageView) ViewFinder.find(id, rootView);
      if (sponsorImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewFinder.find(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      // Last required lookup; only once this succeeds does control fall through to the constructor
      // call.
      id = R.id.weekDaysContainer;
      LinearLayout weekDaysContainer = (LinearLayout) ViewFinder.find(id, rootView);
      if (weekDaysContainer == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or this cast throws; the arguments
      // follow the constructor's parameter order exactly.
      return new FragmentMedicationReminderBinding((ConstraintLayout) rootView,
          addMedicationButton, addMedicationText, allMedicationsText, appbarLayout, calendarTitle,
          clPrNoMedicine, closeButton, contentScroll, dayItem0, dayItem1, dayItem2, dayItem3,
          dayItem4, dayItem5, dayItem6, dayName0, dayName1, dayName2, dayName3, dayName4, dayName5,
          dayName6, dayNumber0, dayNumber1, dayNumber2, dayNumber3, dayNumber4, dayNumber5, dayNumber6,
          emptyMedicationText, emptyStateImage, ivPrHomeBg, llPrHomeHeader, logoImage,
          medicationContentContainer, pillFlowContainer, sponsorImage, titleText, weekDaysContainer);
    }
    // Reached only through a break, so id names the first view not found; getResourceName turns
    // the number into a readable name of the form package:id/entry.
    final String missingId = rootView.getResources().getResourceName(id);
    // The message carries that readable name, and the method then returns null rather than
    // throwing, leaving the handling of the null binding to its caller.
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
