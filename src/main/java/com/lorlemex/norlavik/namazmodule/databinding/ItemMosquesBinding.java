/*
 * Wraps the item_mosques layout, a MaterialCardView holding twelve child views, as typed fields.
 * The children include text views, an inner CardView, an image, two ImageButtons and a shimmer
 * image with its ShimmerFrameLayout. Both inflate overloads create the tree and pass the root to
 * bind. bind looks up the twelve ids one by one in alphabetical field order and casts each view to
 * its field type. If every lookup succeeds, it passes all twelve views, in the same order, to the
 * private constructor. The first lookup that returns null ends the sequence, and that id is
 * reported through ErrorReporter.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.lorlemex.norlavik.namazmodule.R;

import app.events.ViewFinder;

import errors.ErrorReporter;

/**
 * Every field is final and set once by the private constructor, so callers obtain an instance from
 * inflate or bind and read the views directly.
 */
public final class ItemMosquesBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView carMinTextview;

  /**
   * This is a CardView nested inside the MaterialCardView root, separate from what getRoot
   * returns.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final MaterialTextView distanceTextview;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView nameFirstChar;

  @NonNull
  public final ImageButton navigationButton;

  @NonNull
  public final ImageButton shareButton;

  /**
   * The shimmer image and its container are bound as two separate fields, so each can be reached
   * without a further lookup.
   */
  @NonNull
  public final ImageView shimmerImage;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final MaterialTextView titleTextview;

  @NonNull
  public final MaterialTextView walkMinTextview;

  /**
   * The parameter order must match the argument order in bind, because several parameters share
   * the MaterialTextView type and a swap would compile but bind the wrong views.
   */
  private ItemMosquesBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView carMinTextview, @NonNull CardView cardView,
      @NonNull MaterialTextView descriptionText, @NonNull MaterialTextView distanceTextview,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView nameFirstChar,
      @NonNull ImageButton navigationButton, @NonNull ImageButton shareButton,
      @NonNull ImageView shimmerImage, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull MaterialTextView titleTextview, @NonNull MaterialTextView walkMinTextview) {
    this.rootView = rootView;
    this.carMinTextview = carMinTextview;
    this.cardView = cardView;
    this.descriptionText = descriptionText;
    this.distanceTextview = distanceTextview;
    this.image = image;
    this.nameFirstChar = nameFirstChar;
    this.navigationButton = navigationButton;
    this.shareButton = shareButton;
    this.shimmerImage = shimmerImage;
    this.shimmerViewContainer = shimmerViewContainer;
    this.titleTextview = titleTextview;
    this.walkMinTextview = walkMinTextview;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMosquesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMosquesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so parent only supplies layout parameters, and it is added by
    // hand below; passing true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.item_mosques, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMosquesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Every lookup sets id before searching, so a break leaves id naming the failed view. For
    // example, if image is missing, four text and card lookups have already succeeded, the
    // remaining six are skipped, and image is reported.
    missingId: {
      id = R.id.car_min_textview;
      // Each cast fails with ClassCastException, not a report, when the layout holds a view of an
      // unrelated type under this id.
      MaterialTextView carMinTextview = (MaterialTextView) ViewFinder.findViewById(id, rootView);
      if (carMinTextview == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = (CardView) ViewFinder.findViewById(id, rootView);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.description_text;
      MaterialTextView descriptionText = (MaterialTextView) ViewFinder.findViewById(id, rootView);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.distance_textview;
      MaterialTextView distanceTextview = (MaterialTextView) ViewFinder.findViewById(id, rootView);
      if (distanceTextview == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) ViewFinder.findViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.name_first_char;
      AppCompatTextView nameFirstChar = (AppCompatTextView) ViewFinder.findViewById(id, rootView);
      if (nameFirstChar == null) {
        break missingId;
      }

      id = R.id.navigation_button;
      ImageButton navigationButton = (ImageButton) ViewFinder.findViewById(id, rootView);
      if (navigationButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageButton shareButton = (ImageButton) ViewFinder.findViewById(id, rootView);
      if (shareButton == null) {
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

      id = R.id.title_textview;
      MaterialTextView titleTextview = (MaterialTextView) ViewFinder.findViewById(id, rootView);
      if (titleTextview == null) {
        break missingId;
      }

      id = R.id.walk_min_textview;
      MaterialTextView walkMinTextview = (MaterialTextView) ViewFinder.findViewById(id, rootView);
      if (walkMinTextview == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, so a root of another type throws ClassCastException.
      return new ItemMosquesBinding((MaterialCardView) rootView, carMinTextview, cardView,
          descriptionText, distanceTextview, image, nameFirstChar, navigationButton, shareButton,
          shimmerImage, shimmerViewContainer, titleTextview, walkMinTextview);
    }
    // getResourceName converts the int id to its package:type/entry name, so the reported message
    // names the missing view.
    ErrorReporter.report("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
