/*
 * Binds the bottom_sheet_share_message layout: it finds eight children under the root and stores
 * them in typed fields for callers to use. Both inflate overloads create the tree from the layout
 * resource and then call bind. bind tries each required id in order. At the first missing view it
 * reports that view's resource name and returns null, and when none is missing it builds the
 * binding through the private constructor. The share button here is held as a MaterialButton.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.lorlemex.norlavik.namazmodule.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class BottomSheetShareMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final AppCompatImageView haditImage;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final ConstraintLayout shareComponent;

  @NonNull
  public final MaterialTextView shareTextView;

  @NonNull
  public final ImageView shimmerImage;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * Only bind calls this, and only after every view has been found.
   */
  private BottomSheetShareMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImage, @NonNull AppCompatImageView haditImage,
      @NonNull ImageView headImage, @NonNull MaterialButton shareButton,
      @NonNull ConstraintLayout shareComponent, @NonNull MaterialTextView shareTextView,
      @NonNull ImageView shimmerImage, @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.haditImage = haditImage;
    this.headImage = headImage;
    this.shareButton = shareButton;
    this.shareComponent = shareComponent;
    this.shareTextView = shareTextView;
    this.shimmerImage = shimmerImage;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetShareMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller attaches the returned root, and its XML layout_ attributes
    // are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetShareMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value even when a parent is given, so bind
    // always starts from that root and the parent only shapes its layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_share_message, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetShareMessageBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // Each id is written into id just before its lookup, so after a break id identifies the failed
    // view. For example, if the first five views are found but share_text_view is not, the report
    // names share_text_view.
    missingId: {
      id = R.id.close_image;
      ImageView closeImage = (ImageView) ViewFinder.find(id, rootView);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.hadit_image;
      AppCompatImageView haditImage = (AppCompatImageView) ViewFinder.find(id, rootView);
      if (haditImage == null) {
        break missingId;
      }

      id = R.id.head_image;
      ImageView headImage = (ImageView) ViewFinder.find(id, rootView);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.share_button;
      // Cast to MaterialButton, so a plain button under this id would throw instead of binding.
      MaterialButton shareButton = (MaterialButton) ViewFinder.find(id, rootView);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.share_component;
      ConstraintLayout shareComponent = (ConstraintLayout) ViewFinder.find(id, rootView);
      if (shareComponent == null) {
        break missingId;
      }

      id = R.id.share_text_view;
      MaterialTextView shareTextView = (MaterialTextView) ViewFinder.find(id, rootView);
      if (shareTextView == null) {
        break missingId;
      }

      id = R.id.shimmer_image;
      ImageView shimmerImage = (ImageView) ViewFinder.find(id, rootView);
      if (shimmerImage == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      // Cast to the Shimmer container class; a different view class here throws rather than taking
      // the missing-view path.
      ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) ViewFinder.find(id, rootView);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, after all eight children have
      // been found.
      return new BottomSheetShareMessageBinding((ConstraintLayout) rootView, closeImage, haditImage,
          headImage, shareButton, shareComponent, shareTextView, shimmerImage,
          shimmerViewContainer);
    }
    // Reached only by breaking out of the block. The report gives the resource name of the id that
    // was missing.
    ErrorReporter.report("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
    // Null is the result whenever a required view was not found.
    return null;
  }
}
