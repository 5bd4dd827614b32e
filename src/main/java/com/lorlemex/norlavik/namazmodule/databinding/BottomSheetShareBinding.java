/*
 * Binds the bottom_sheet_share layout by finding eight child views under its root and holding them
 * in typed public fields. The inflate overloads build the view tree from the layout resource and
 * pass the root to bind. bind looks up the children in a fixed order and stops at the first id
 * that has no view. It reports that id by resource name and returns null, and otherwise it calls
 * the private constructor with every view it found.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.lorlemex.norlavik.namazmodule.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class BottomSheetShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final AppCompatImageView haditImage;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final ConstraintLayout shareComponent;

  @NonNull
  public final MaterialTextView shareTextView;

  @NonNull
  public final ImageView shimmerImage;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * Called only from bind, after each view has been checked for null.
   */
  private BottomSheetShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImage, @NonNull AppCompatImageView haditImage,
      @NonNull ImageView headImage, @NonNull ImageButton shareButton,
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
  public static BottomSheetShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is requested. This keeps the inflater's
    // return value as the layout root, which bind expects, and the parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.bottom_sheet_share, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetShareBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that failed.
    // For example, a missing share_button after three successful lookups leaves id equal to
    // R.id.share_button.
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
      ImageButton shareButton = (ImageButton) ViewFinder.find(id, rootView);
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
      // The lookup result is cast to the Shimmer library's container class. A view of another
      // class under this id throws ClassCastException instead of taking the missing-view path.
      ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) ViewFinder.find(id, rootView);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // The root cast happens last, so a root of the wrong type fails only after all eight
      // children have been found.
      return new BottomSheetShareBinding((ConstraintLayout) rootView, closeImage, haditImage,
          headImage, shareButton, shareComponent, shareTextView, shimmerImage,
          shimmerViewContainer);
    }
    // Only a break reaches this line. The message names the missing view through its resource
    // name, not its integer id.
    ErrorReporter.report("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
    // This is the null result for a missing view.
    return null;
  }
}
