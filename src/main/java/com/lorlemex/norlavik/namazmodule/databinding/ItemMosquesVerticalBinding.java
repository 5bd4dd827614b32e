/*
 * Wraps the item_mosques_vertical layout, a MaterialCardView holding twelve child views, as typed
 * fields. The children include MaterialTextViews, an inner CardView, an image, an
 * AppCompatTextView, two ImageButtons and a shimmer image with its ShimmerFrameLayout. The inflate
 * overloads build the tree from that layout and hand its root to bind. bind looks up the twelve
 * ids in a fixed order and casts each to its field type. It builds the binding only when every
 * lookup succeeds; otherwise the first missing id goes to ErrorReporter.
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
 * All fields are final and only the private constructor assigns them, so a binding is obtained
 * through inflate or bind and keeps the same views for its lifetime.
 */
public final class ItemMosquesVerticalBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView carMinTextview;

  /**
   * This CardView is a child of the MaterialCardView root, not the root itself, which is reached
   * through getRoot.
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
   * The shimmer image and the ShimmerFrameLayout wrapping it are separate fields, so each can be
   * reached directly.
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
   * bind passes its arguments in this exact order. Because several parameters share the
   * MaterialTextView type, reordering either side would still compile but assign the wrong views.
   */
  private ItemMosquesVerticalBinding(@NonNull MaterialCardView rootView,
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
  public static ItemMosquesVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMosquesVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so parent only supplies layout parameters, and it is attached
    // by hand when requested; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_mosques_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMosquesVerticalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before its lookup, so a break carries the failing id out of the block. For
    // example, if share_button is missing, seven lookups have succeeded, the last four are
    // skipped, and share_button is reported.
    missingId: {
      id = R.id.car_min_textview;
      // A view of an unrelated type under this id throws ClassCastException here rather than being
      // reported.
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

      // The root is cast to MaterialCardView, so any other root type throws ClassCastException.
      return new ItemMosquesVerticalBinding((MaterialCardView) rootView, carMinTextview, cardView,
          descriptionText, distanceTextview, image, nameFirstChar, navigationButton, shareButton,
          shimmerImage, shimmerViewContainer, titleTextview, walkMinTextview);
    }
    // getResourceName supplies the package:type/entry name of the missing id for the message.
    ErrorReporter.report("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
