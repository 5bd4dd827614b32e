/*
 * Binds the item_zikir_bottom_sheet layout, whose CardView root holds a title, a description, an
 * image inside a nested CardView, and a shimmer image with its container. Both inflate overloads
 * build the view tree and call bind. bind resolves the six children in order, and if one is absent
 * it reports that resource name and returns null instead of a binding.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.lorlemex.norlavik.namazmodule.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class ItemZikirBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialTextView desc;

  /**
   * A separate CardView found by the image_layout id. It is a different object from rootView,
   * although both share the type.
   */
  @NonNull
  public final CardView imageLayout;

  @NonNull
  public final ImageView shimmerImage;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final AppCompatImageView zikirImage;

  /**
   * desc and title are both MaterialTextView, so bind's argument order decides which field gets
   * which view. A swap would compile unnoticed.
   */
  private ItemZikirBottomSheetBinding(@NonNull CardView rootView, @NonNull MaterialTextView desc,
      @NonNull CardView imageLayout, @NonNull ImageView shimmerImage,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull MaterialTextView title,
      @NonNull AppCompatImageView zikirImage) {
    this.rootView = rootView;
    this.desc = desc;
    this.imageLayout = imageLayout;
    this.shimmerImage = shimmerImage;
    this.shimmerViewContainer = shimmerViewContainer;
    this.title = title;
    this.zikirImage = zikirImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZikirBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied and the card is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZikirBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_zikir_bottom_sheet, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZikirBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup is preceded by its id assignment, so a break leaves id on the missing view. If
      // title is absent after the first four lookups succeed, id is R.id.title.
      id = R.id.desc;
      MaterialTextView desc = (MaterialTextView) ViewFinder.find(id, rootView);
      if (desc == null) {
        break missingId;
      }

      id = R.id.image_layout;
      CardView imageLayout = (CardView) ViewFinder.find(id, rootView);
      if (imageLayout == null) {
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

      id = R.id.title;
      MaterialTextView title = (MaterialTextView) ViewFinder.find(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.zikir_image;
      AppCompatImageView zikirImage = (AppCompatImageView) ViewFinder.find(id, rootView);
      if (zikirImage == null) {
        break missingId;
      }

      // The root cast to CardView happens only here, so a root of another type throws
      // ClassCastException instead of being reported.
      return new ItemZikirBottomSheetBinding((CardView) rootView, desc, imageLayout, shimmerImage,
          shimmerViewContainer, title, zikirImage);
    }
    // Converts the surviving id to its package:type/entry name and reports it with the fixed
    // prefix before returning null.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
