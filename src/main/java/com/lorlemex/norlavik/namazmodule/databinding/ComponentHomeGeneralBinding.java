/*
 * Holds the nine child views of the component_home_general layout under a ConstraintLayout root,
 * among them a CardView, a ShimmerFrameLayout with its ImageView, several text views and a share
 * button. inflate builds the layout and passes its root to bind, which looks up each view by id in
 * turn and builds the binding only when all nine are present. A missing view ends the lookup, its
 * resource name goes to ErrorReporter.report, and null is returned instead of a binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.lorlemex.norlavik.namazmodule.R;

import errors.ErrorReporter;

import androidx.viewbinding.ViewBinding;

import app.events.o_2;

public final class ComponentHomeGeneralBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, which returns the same ConstraintLayout
   * that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * allButton is typed as a MaterialTextView, not a button; the cast in bind uses this same type,
   * so changing one means changing the other.
   */
  @NonNull
  public final MaterialTextView allButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final MaterialTextView description2Text;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final ImageView shimmerImage;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final MaterialTextView titleTextview;

  private ComponentHomeGeneralBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView allButton, @NonNull CardView cardView,
      @NonNull MaterialTextView description2Text, @NonNull MaterialTextView descriptionText,
      @NonNull AppCompatImageView image, @NonNull MaterialButton shareButton,
      @NonNull ImageView shimmerImage, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull MaterialTextView titleTextview) {
    this.rootView = rootView;
    this.allButton = allButton;
    this.cardView = cardView;
    this.description2Text = description2Text;
    this.descriptionText = descriptionText;
    this.image = image;
    this.shareButton = shareButton;
    this.shimmerImage = shimmerImage;
    this.shimmerViewContainer = shimmerViewContainer;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static ComponentHomeGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentHomeGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater read layout params from it while leaving
    // attachment to the addView below, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.component_home_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentHomeGeneralBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in field order; if, say, card_view and image are both absent, only card_view is
    // reported, because the first null breaks out before image is tried.
    missingId: {
      id = R.id.all_button;
      MaterialTextView allButton = (MaterialTextView) o_2.g(id, rootView);
      if (allButton == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = (CardView) o_2.g(id, rootView);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.description2_text;
      MaterialTextView description2Text = (MaterialTextView) o_2.g(id, rootView);
      if (description2Text == null) {
        break missingId;
      }

      id = R.id.description_text;
      MaterialTextView descriptionText = (MaterialTextView) o_2.g(id, rootView);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) o_2.g(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.share_button;
      MaterialButton shareButton = (MaterialButton) o_2.g(id, rootView);
      if (shareButton == null) {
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

      id = R.id.title_textview;
      MaterialTextView titleTextview = (MaterialTextView) o_2.g(id, rootView);
      if (titleTextview == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all nine lookups have passed.
      return new ComponentHomeGeneralBinding((ConstraintLayout) rootView, allButton, cardView,
          description2Text, descriptionText, image, shareButton, shimmerImage, shimmerViewContainer,
          titleTextview);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
