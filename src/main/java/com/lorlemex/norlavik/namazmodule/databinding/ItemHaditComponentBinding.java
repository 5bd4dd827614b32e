/*
 * Wraps the view tree of the item_hadit_component layout so callers reach its four child views as
 * typed fields. Both inflate overloads build the tree and pass its root to bind. bind looks up
 * each child id in a fixed order, casts it to its field type, and then builds the binding. A
 * lookup that returns null stops the sequence, and the missing id is passed to ErrorReporter
 * instead.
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
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorlemex.norlavik.namazmodule.R;

import app.events.ViewFinder;

import errors.ErrorReporter;

/**
 * The fields are final and only the private constructor sets them, so a binding comes from inflate
 * or bind and does not change once built.
 */
public final class ItemHaditComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView messageImage;

  @NonNull
  public final TextView messageTextview;

  @NonNull
  public final ImageView shimmerImage;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private ItemHaditComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView messageImage, @NonNull TextView messageTextview,
      @NonNull ImageView shimmerImage, @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.messageImage = messageImage;
    this.messageTextview = messageTextview;
    this.shimmerImage = shimmerImage;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHaditComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHaditComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false so that parent still supplies layout
    // parameters for the root, and the view is added to it by hand below; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_hadit_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHaditComponentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that
    // failed. For example, if message_textview is absent, the report names that id and
    // shimmer_image is never looked up.
    missingId: {
      id = R.id.message_image;
      AppCompatImageView messageImage = (AppCompatImageView) ViewFinder.findViewById(id, rootView);
      if (messageImage == null) {
        break missingId;
      }

      id = R.id.message_textview;
      TextView messageTextview = (TextView) ViewFinder.findViewById(id, rootView);
      if (messageTextview == null) {
        break missingId;
      }

      id = R.id.shimmer_image;
      ImageView shimmerImage = (ImageView) ViewFinder.findViewById(id, rootView);
      if (shimmerImage == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer =
          (ShimmerFrameLayout) ViewFinder.findViewById(id, rootView);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // and never reaches the report.
      return new ItemHaditComponentBinding((ConstraintLayout) rootView, messageImage,
          messageTextview, shimmerImage, shimmerViewContainer);
    }
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable.
    ErrorReporter.report("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
