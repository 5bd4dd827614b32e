/*
 * Binds the bottom_sheet_share_hadis layout. Most of its child views are held directly as typed
 * fields, and the share_layout child is wrapped in its own ShareZikirLayoutBinding. The inflate
 * methods build the tree and hand the root to bind. bind looks up each required child by id and
 * stops at the first one that is absent, reporting its resource name and returning null. The
 * rootLayout field is not looked up at all: it is the root view itself, so rootLayout and
 * getRoot() return the same object.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.lorlemex.norlavik.namazmodule.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class BottomSheetShareHadisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView contentTextview;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView shareBottomImage;

  @NonNull
  public final MaterialButton shareButton;

  /**
   * Holds a nested binding, not a plain view. Its own fields give access to the views inside the
   * share_layout subtree.
   */
  @NonNull
  public final ShareZikirLayoutBinding shareLayout;

  @NonNull
  public final AppCompatImageView shareTopImage;

  @NonNull
  public final MaterialTextView targetTextview;

  @NonNull
  public final MaterialTextView titleTextview;

  /**
   * Private, so instances come only from bind, with all lookups already done.
   */
  private BottomSheetShareHadisBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView contentTextview, @NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView shareBottomImage, @NonNull MaterialButton shareButton,
      @NonNull ShareZikirLayoutBinding shareLayout, @NonNull AppCompatImageView shareTopImage,
      @NonNull MaterialTextView targetTextview, @NonNull MaterialTextView titleTextview) {
    this.rootView = rootView;
    this.contentTextview = contentTextview;
    this.rootLayout = rootLayout;
    this.shareBottomImage = shareBottomImage;
    this.shareButton = shareButton;
    this.shareLayout = shareLayout;
    this.shareTopImage = shareTopImage;
    this.targetTextview = targetTextview;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetShareHadisBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the layout params from the XML root are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetShareHadisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root and not the parent. Attaching,
    // if requested, happens next by hand.
    View root = inflater.inflate(R.layout.bottom_sheet_share_hadis, parent, false);
    if (attachToParent) {
      // attachToParent being true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetShareHadisBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // Before each lookup, id is set to the id being looked up, so after a break it identifies the
    // failed view. For example, if content_textview is found but share_bottom_image is not, the
    // report names share_bottom_image.
    missingId: {
      id = R.id.content_textview;
      MaterialTextView contentTextview = (MaterialTextView) ViewFinder.find(id, rootView);
      if (contentTextview == null) {
        break missingId;
      }

      // The root itself serves as rootLayout, so there is no lookup or null check, and id is left
      // unchanged at this step.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.share_bottom_image;
      AppCompatImageView shareBottomImage = (AppCompatImageView) ViewFinder.find(id, rootView);
      if (shareBottomImage == null) {
        break missingId;
      }

      id = R.id.share_button;
      MaterialButton shareButton = (MaterialButton) ViewFinder.find(id, rootView);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.share_layout;
      // Found as a plain View so that it can be passed to the nested binding's bind on the next
      // line.
      View shareLayout = ViewFinder.find(id, rootView);
      if (shareLayout == null) {
        break missingId;
      }
      // The nested binding searches only inside shareLayout's subtree. Its result goes into the
      // field without a further null check here.
      ShareZikirLayoutBinding binding_shareLayout = ShareZikirLayoutBinding.bind(shareLayout);

      id = R.id.share_top_image;
      AppCompatImageView shareTopImage = (AppCompatImageView) ViewFinder.find(id, rootView);
      if (shareTopImage == null) {
        break missingId;
      }

      id = R.id.target_textview;
      MaterialTextView targetTextview = (MaterialTextView) ViewFinder.find(id, rootView);
      if (targetTextview == null) {
        break missingId;
      }

      id = R.id.title_textview;
      MaterialTextView titleTextview = (MaterialTextView) ViewFinder.find(id, rootView);
      if (titleTextview == null) {
        break missingId;
      }

      // rootView is cast again here and passed both as the root and, through rootLayout, as a
      // field.
      return new BottomSheetShareHadisBinding((ConstraintLayout) rootView, contentTextview,
          rootLayout, shareBottomImage, shareButton, binding_shareLayout, shareTopImage,
          targetTextview, titleTextview);
    }
    // Only a break lands here. The integer id is turned into a readable resource name for the
    // report.
    ErrorReporter.report("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
    // Null is returned to the caller after the report.
    return null;
  }
}
