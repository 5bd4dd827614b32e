/*
 * Binds the component_item layout, whose ConstraintLayout root holds a CardView, an image, a
 * ShimmerFrameLayout with its own ImageView and three AppCompatTextViews. The two inflate
 * overloads inflate the layout and pass its root to bind, and bind is the only place views are
 * found and the only caller of the private constructor. Each of the seven ids is looked up in
 * sequence, and the first one that yields null is named through ErrorReporter.report before bind
 * returns null.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorlemex.norlavik.namazmodule.R;

import errors.ErrorReporter;

import androidx.viewbinding.ViewBinding;

import app.events.o_2;

public final class ComponentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView allButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView descriptionTextview;

  @NonNull
  public final AppCompatImageView itemImage;

  /**
   * shimmerImage and itemImage are separate views with different types, ImageView and
   * AppCompatImageView; bind casts each to its declared type.
   */
  @NonNull
  public final ImageView shimmerImage;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final AppCompatTextView title;

  private ComponentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView allButton, @NonNull CardView cardView,
      @NonNull AppCompatTextView descriptionTextview, @NonNull AppCompatImageView itemImage,
      @NonNull ImageView shimmerImage, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.allButton = allButton;
    this.cardView = cardView;
    this.descriptionTextview = descriptionTextview;
    this.itemImage = itemImage;
    this.shimmerImage = shimmerImage;
    this.shimmerViewContainer = shimmerViewContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with a null parent and false, so nothing is
   * attached.
   */
  @NonNull
  public static ComponentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at this point; the addView below is the sole way the
    // root gets attached, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.component_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Order matters for the error: with item_image and title both missing, the break after
    // item_image fires first and title is never looked up.
    missingId: {
      id = R.id.all_button;
      AppCompatTextView allButton = (AppCompatTextView) o_2.g(id, rootView);
      if (allButton == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = (CardView) o_2.g(id, rootView);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.description_textview;
      AppCompatTextView descriptionTextview = (AppCompatTextView) o_2.g(id, rootView);
      if (descriptionTextview == null) {
        break missingId;
      }

      id = R.id.item_image;
      AppCompatImageView itemImage = (AppCompatImageView) o_2.g(id, rootView);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.shimmer_image;
      ImageView shimmerImage = (ImageView) o_2.g(id, rootView);
      if (shimmerImage == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) o_2.g(id, rootView);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) o_2.g(id, rootView);
      if (title == null) {
        break missingId;
      }

      // All seven views are non-null here, matching the @NonNull fields; the root must be a
      // ConstraintLayout or this cast throws.
      return new ComponentItemBinding((ConstraintLayout) rootView, allButton, cardView,
          descriptionTextview, itemImage, shimmerImage, shimmerViewContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
