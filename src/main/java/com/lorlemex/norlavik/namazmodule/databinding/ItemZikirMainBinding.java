/*
 * Wraps the item_zikir_main layout, a ConstraintLayout root with title and description text views,
 * a message image, and a shimmer image with its container, and gives public references to each.
 * Both inflate overloads build the tree and pass it to bind. bind checks the five children in a
 * fixed order, builds the binding only when all exist, and otherwise reports the first missing id
 * and returns null.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorlemex.norlavik.namazmodule.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class ItemZikirMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain TextView, so the layout may use any TextView subclass for desc_textview and
   * title_textview.
   */
  @NonNull
  public final TextView descTextview;

  @NonNull
  public final AppCompatImageView messageImage;

  @NonNull
  public final ImageView shimmerImage;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView titleTextview;

  private ItemZikirMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descTextview, @NonNull AppCompatImageView messageImage,
      @NonNull ImageView shimmerImage, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull TextView titleTextview) {
    this.rootView = rootView;
    this.descTextview = descTextview;
    this.messageImage = messageImage;
    this.shimmerImage = shimmerImage;
    this.shimmerViewContainer = shimmerViewContainer;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZikirMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's XML layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZikirMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_zikir_main, parent, false);
    // parent must be non-null here when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZikirMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set first so that a break keeps the failing view's id. If message_image is missing,
      // the report names message_image, and the later three lookups never run.
      id = R.id.desc_textview;
      TextView descTextview = (TextView) ViewFinder.find(id, rootView);
      if (descTextview == null) {
        break missingId;
      }

      id = R.id.message_image;
      AppCompatImageView messageImage = (AppCompatImageView) ViewFinder.find(id, rootView);
      if (messageImage == null) {
        break missingId;
      }

      id = R.id.shimmer_image;
      ImageView shimmerImage = (ImageView) ViewFinder.find(id, rootView);
      if (shimmerImage == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) ViewFinder.find(id, rootView);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = (TextView) ViewFinder.find(id, rootView);
      if (titleTextview == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout after all lookups, so a different root type throws
      // ClassCastException at this point.
      return new ItemZikirMainBinding((ConstraintLayout) rootView, descTextview, messageImage,
          shimmerImage, shimmerViewContainer, titleTextview);
    }
    // Only the first missing view is reported. Any further missing views surface one at a time as
    // each earlier one is added to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
