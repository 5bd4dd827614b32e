/*
 * Holds typed references to the views of the activity_permission layout, including a close button,
 * a permission button and container, a loading progress bar, images and title and description
 * texts. inflate creates the layout and passes its root to bind. bind looks up thirteen views by
 * ID through ViewFinder.find and takes the root itself as main. A single missing view stops the
 * lookups, its resource name is reported through ErrorReporter, and bind returns null, so callers
 * must check the result before use.
 */
package com.melvatec.pharmacysubapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.melvatec.pharmacysubapp.R;

import app.events.ViewFinder;

import androidx.viewbinding.ViewBinding;

import errors.ErrorReporter;

public final class ActivityPermissionBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts it to ConstraintLayout, so the layout's root must be one.
   */
  private final ConstraintLayout rootView;

  public final AppCompatImageView buttonClose;

  public final ConstraintLayout contentPanel;

  public final Guideline contentTopGuideline;

  public final ImageView imageViewSplashSponsor;

  /**
   * Same object as rootView: bind assigns it from the root instead of looking it up by ID.
   */
  public final ConstraintLayout main;

  public final FrameLayout permissionButtonContainer;

  public final ImageView pharmacySplashLogo;

  public final Button showPermissionBottomSheet;

  public final TextView splashDescriptionText;

  /**
   * Typed as a plain View, so any kind of view with this ID is accepted.
   */
  public final View splashGradientBackground;

  public final ProgressBar splashLoadingProgressBar;

  public final LinearLayout splashPhonesContainer;

  public final ImageView splashPhonesImage;

  public final TextView splashTitleText;

  private ActivityPermissionBinding(ConstraintLayout rootView,
      AppCompatImageView buttonClose, ConstraintLayout contentPanel,
      Guideline contentTopGuideline, ImageView imageViewSplashSponsor,
      ConstraintLayout main, FrameLayout permissionButtonContainer,
      ImageView pharmacySplashLogo, Button showPermissionBottomSheet,
      TextView splashDescriptionText, View splashGradientBackground,
      ProgressBar splashLoadingProgressBar, LinearLayout splashPhonesContainer,
      ImageView splashPhonesImage, TextView splashTitleText) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.contentPanel = contentPanel;
    this.contentTopGuideline = contentTopGuideline;
    this.imageViewSplashSponsor = imageViewSplashSponsor;
    this.main = main;
    this.permissionButtonContainer = permissionButtonContainer;
    this.pharmacySplashLogo = pharmacySplashLogo;
    this.showPermissionBottomSheet = showPermissionBottomSheet;
    this.splashDescriptionText = splashDescriptionText;
    this.splashGradientBackground = splashGradientBackground;
    this.splashLoadingProgressBar = splashLoadingProgressBar;
    this.splashPhonesContainer = splashPhonesContainer;
    this.splashPhonesImage = splashPhonesImage;
    this.splashTitleText = splashTitleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityPermissionBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against a container and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  public static ActivityPermissionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false; parent is used only for layout params, and
    // attaching happens below.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPermissionBinding bind(View rootView) {
    // Kept outside the labelled block so that the failing ID is still known after a break.
    int id;
    // Any null lookup jumps past the return to the error path below; later views are then not
    // searched.
    missingId: {
      id = R.id.button_close;
      AppCompatImageView buttonClose = (AppCompatImageView) ViewFinder.find(id, rootView);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.contentPanel;
      ConstraintLayout contentPanel = (ConstraintLayout) ViewFinder.find(id, rootView);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.contentTopGuideline;
      Guideline contentTopGuideline = (Guideline) ViewFinder.find(id, rootView);
      if (contentTopGuideline == null) {
        break missingId;
      }

      id = R.id.imageViewSplashSponsor;
      ImageView imageViewSplashSponsor = (ImageView) ViewFinder.find(id, rootView);
      if (imageViewSplashSponsor == null) {
        break missingId;
      }

      // The root stands in for main, so there is no lookup and no null check, and id keeps the
      // previous ID.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.permissionButtonContainer;
      FrameLayout permissionButtonContainer = (FrameLayout) ViewFinder.find(id, rootView);
      if (permissionButtonContainer == null) {
        break missingId;
      }

      id = R.id.pharmacySplashLogo;
      ImageView pharmacySplashLogo = (ImageView) ViewFinder.find(id, rootView);
      if (pharmacySplashLogo == null) {
        break missingId;
      }

      id = R.id.showPermissionBottomSheet;
      Button showPermissionBottomSheet = (Button) ViewFinder.find(id, rootView);
      if (showPermissionBottomSheet == null) {
        break missingId;
      }

      id = R.id.splashDescriptionText;
      TextView splashDescriptionText = (TextView) ViewFinder.find(id, rootView);
      if (splashDescriptionText == null) {
        break missingId;
      }

      id = R.id.splashGradientBackground;
      // No cast is needed because the field is a plain View.
      View splashGradientBackground = ViewFinder.find(id, rootView);
      if (splashGradientBackground == null) {
        break missingId;
      }

      id = R.id.splashLoadingProgressBar;
      ProgressBar splashLoadingProgressBar = (ProgressBar) ViewFinder.find(id, rootView);
      if (splashLoadingProgressBar == null) {
        break missingId;
      }

      id = R.id.splashPhonesContainer;
      LinearLayout splashPhonesContainer = (LinearLayout) ViewFinder.find(id, rootView);
      if (splashPhonesContainer == null) {
        break missingId;
      }

      id = R.id.splashPhonesImage;
      ImageView splashPhonesImage = (ImageView) ViewFinder.find(id, rootView);
      if (splashPhonesImage == null) {
        break missingId;
      }

      id = R.id.splashTitleText;
      TextView splashTitleText = (TextView) ViewFinder.find(id, rootView);
      if (splashTitleText == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of being reported.
      return new ActivityPermissionBinding((ConstraintLayout) rootView, buttonClose, contentPanel,
          contentTopGuideline, imageViewSplashSponsor, main, permissionButtonContainer,
          pharmacySplashLogo, showPermissionBottomSheet, splashDescriptionText,
          splashGradientBackground, splashLoadingProgressBar, splashPhonesContainer,
          splashPhonesImage, splashTitleText);
    }
    // Reached only after a break; getResourceName gives the readable name of the missing ID for
    // the report, e.g. one ending in id/button_close.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // Null means the layout lacks a required view; callers must handle it.
    return null;
  }
}
