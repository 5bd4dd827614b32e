/*
 * Wraps the item_ramadan layout and keeps typed references to its description text, image, shimmer
 * image and shimmer container. The CardView root is also exposed as the cardView field. The
 * inflate overloads create the view tree and pass it to bind. bind looks up the four children in
 * order, and if one is absent it reports that id and returns null.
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

public final class ItemRamadanBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of looking up a
   * child.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ImageView shimmerImage;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private ItemRamadanBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull MaterialTextView descriptionText, @NonNull AppCompatImageView image,
      @NonNull ImageView shimmerImage, @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.descriptionText = descriptionText;
    this.image = image;
    this.shimmerImage = shimmerImage;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRamadanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRamadanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params while attach is false. The manual addView below then
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_ramadan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRamadanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException even when every child exists.
      CardView cardView = (CardView) rootView;
      // Setting id ahead of each lookup keeps it on the view being searched. If shimmer_image is
      // missing, id is left at R.id.shimmer_image for the report.
      id = R.id.description_text;
      MaterialTextView descriptionText = (MaterialTextView) ViewFinder.find(id, rootView);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) ViewFinder.find(id, rootView);
      if (image == null) {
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

      return new ItemRamadanBinding((CardView) rootView, cardView, descriptionText, image,
          shimmerImage, shimmerViewContainer);
    }
    // Reached only through a break, so id names the failed lookup. The message is the fixed prefix
    // followed by the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
