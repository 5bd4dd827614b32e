/*
 * Binds the dialog_save_tutorial layout. inflate creates the tree and bind finds a card, a close
 * image and an image by id. bind then finds the toolbar view and wraps it in its own
 * LayoutToolbarKibleBinding, so toolbar children are reached through that nested object. If any of
 * the four ids yields nothing, that id's resource name goes to ErrorReporter and no holder is
 * built.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.lorlemex.norlavik.namazmodule.R;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class DialogSaveTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds a nested binding rather than a View; the view found under R.id.toolbar is the root
   * passed to that binding.
   */
  @NonNull
  public final LayoutToolbarKibleBinding toolbar;

  private DialogSaveTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull AppCompatImageView closeButton,
      @NonNull ImageView imageView, @NonNull LayoutToolbarKibleBinding toolbar) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.closeButton = closeButton;
    this.imageView = imageView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag returns the layout root rather than parent, which is the view bind must
    // search.
    View root = inflater.inflate(R.layout.dialog_save_tutorial, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveTutorialBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.card_view;
      MaterialCardView cardView = (MaterialCardView) ViewFinder.findChildViewById(id, rootView);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as plain View because it is only passed on to the nested binding.
      View toolbar = ViewFinder.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after all four ids here were found, and it resolves the toolbar's own children
      // inside LayoutToolbarKibleBinding.bind.
      LayoutToolbarKibleBinding binding_toolbar = LayoutToolbarKibleBinding.bind(toolbar);

      // The root is cast to ConstraintLayout, so a different root type throws ClassCastException
      // here instead of being reported.
      return new DialogSaveTutorialBinding((ConstraintLayout) rootView, cardView, closeButton,
          imageView, binding_toolbar);
    }
    // Turns the last assigned id into its resource name so the report names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
