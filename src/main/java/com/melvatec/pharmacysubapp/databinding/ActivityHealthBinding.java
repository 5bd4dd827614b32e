/*
 * Holds typed references to the views of the activity_health layout: a bottom navigation card, a
 * fragment container, three tab LinearLayouts and three TextViews. inflate creates the layout and
 * passes its root to bind. bind looks up each required view by ID through ViewFinder.find in a
 * fixed order and builds the binding only when all eight are found. If a view is missing, bind
 * reports its resource name through ErrorReporter and returns null instead of throwing, so every
 * caller must allow for a null binding.
 */
package com.melvatec.pharmacysubapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.card.MaterialCardView;
import com.melvatec.pharmacysubapp.R;

import app.events.ViewFinder;

import androidx.viewbinding.ViewBinding;

import errors.ErrorReporter;

public final class ActivityHealthBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts it to ConstraintLayout, so the
   * layout's root must be one.
   */
  private final ConstraintLayout rootView;

  public final MaterialCardView bottomNavigationCard;

  public final FragmentContainerView fragmentContainer;

  public final LinearLayout tabHospital;

  public final LinearLayout tabPharmacy;

  public final LinearLayout tabPillReminder;

  public final TextView textHospital;

  public final TextView textPharmacy;

  public final TextView textPillReminder;

  private ActivityHealthBinding(ConstraintLayout rootView,
      MaterialCardView bottomNavigationCard,
      FragmentContainerView fragmentContainer, LinearLayout tabHospital,
      LinearLayout tabPharmacy, LinearLayout tabPillReminder,
      TextView textHospital, TextView textPharmacy,
      TextView textPillReminder) {
    this.rootView = rootView;
    this.bottomNavigationCard = bottomNavigationCard;
    this.fragmentContainer = fragmentContainer;
    this.tabHospital = tabHospital;
    this.tabPharmacy = tabPharmacy;
    this.tabPillReminder = tabPillReminder;
    this.textHospital = textHospital;
    this.textPharmacy = textPharmacy;
    this.textPillReminder = textPillReminder;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityHealthBinding inflate(LayoutInflater inflater) {
    // Passes no parent, so the root's layout params from the XML have no parent to resolve against
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static ActivityHealthBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the parent only supplies layout params; attaching is
    // done by hand below, before binding.
    View root = inflater.inflate(R.layout.activity_health, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityHealthBinding bind(View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Each lookup breaks out of this block on the first null, so later views are not searched;
    // reaching the return inside means all eight were found.
    missingId: {
      id = R.id.bottomNavigationCard;
      MaterialCardView bottomNavigationCard = (MaterialCardView) ViewFinder.find(id, rootView);
      if (bottomNavigationCard == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = (FragmentContainerView) ViewFinder.find(id, rootView);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.tabHospital;
      LinearLayout tabHospital = (LinearLayout) ViewFinder.find(id, rootView);
      if (tabHospital == null) {
        break missingId;
      }

      id = R.id.tabPharmacy;
      LinearLayout tabPharmacy = (LinearLayout) ViewFinder.find(id, rootView);
      if (tabPharmacy == null) {
        break missingId;
      }

      id = R.id.tabPillReminder;
      LinearLayout tabPillReminder = (LinearLayout) ViewFinder.find(id, rootView);
      if (tabPillReminder == null) {
        break missingId;
      }

      id = R.id.textHospital;
      TextView textHospital = (TextView) ViewFinder.find(id, rootView);
      if (textHospital == null) {
        break missingId;
      }

      id = R.id.textPharmacy;
      TextView textPharmacy = (TextView) ViewFinder.find(id, rootView);
      if (textPharmacy == null) {
        break missingId;
      }

      id = R.id.textPillReminder;
      TextView textPillReminder = (TextView) ViewFinder.find(id, rootView);
      if (textPillReminder == null) {
        break missingId;
      }

      // The root is cast here without a check; a root that is not a ConstraintLayout throws
      // ClassCastException rather than being reported.
      return new ActivityHealthBinding((ConstraintLayout) rootView, bottomNavigationCard,
          fragmentContainer, tabHospital, tabPharmacy, tabPillReminder, textHospital, textPharmacy,
          textPillReminder);
    }
    // Reached only after a break; getResourceName turns the numeric ID into a readable name, e.g.
    // a missing tabPharmacy view gives a name ending in id/tabPharmacy.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // Null signals a layout that lacks a required view; the caller gets no partial binding.
    return null;
  }
}
