/*
 * Wraps the item_messages layout, a ConstraintLayout with an image, a text view, a shimmer image
 * and a ShimmerFrameLayout, as typed fields. Both inflate overloads build the tree and pass the
 * root to bind. bind looks up the four child ids in a fixed order and casts each to its field
 * type. Construction stops at the first id that yields null, and that id's resource name goes to
 * ErrorReporter instead.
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

public final class ItemMessagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView messageImage;

  @NonNull
  public final TextView messageTextview;

  @NonNull
  public final ImageView shimmerImage;

  /**
   * This is the ShimmerFrameLayout container, typed so its shimmer methods can be called directly.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private ItemMessagesBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so parent only supplies layout parameters, and it is added
    // below by hand; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessagesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each failed lookup breaks out of the labelled block with id still naming the failing view.
    // For example, if shimmer_image is missing, message_image and message_textview have already
    // been found, shimmer_view_container is never looked up, and shimmer_image is reported.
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

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException.
      return new ItemMessagesBinding((ConstraintLayout) rootView, messageImage, messageTextview,
          shimmerImage, shimmerViewContainer);
    }
    // getResourceName gives the package:type/entry form of the int id for the message.
    ErrorReporter.report("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
