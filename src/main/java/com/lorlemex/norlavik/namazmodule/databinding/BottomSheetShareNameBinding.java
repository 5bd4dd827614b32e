/*
 * Binds the bottom_sheet_share_name layout and exposes its share sheet views as typed final
 * fields. The inflate methods create the tree from the layout resource and pass its root to bind.
 * bind looks up each required child by id, stops at the first one that is missing, reports its
 * resource name and returns null. Otherwise it constructs the binding. rootLayout is the root view
 * itself and not a separate child, and shareLayout is a plain ConstraintLayout found by id.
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

public final class BottomSheetShareNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView arabicTextview;

  @NonNull
  public final MaterialTextView descTextview;

  /**
   * Refers to the same object as rootView, so it needs no lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView shareBottomImage;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final AppCompatImageView shareTopImage;

  @NonNull
  public final MaterialTextView titleTextview;

  /**
   * Private; each value it receives has already been null-checked in bind.
   */
  private BottomSheetShareNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView arabicTextview, @NonNull MaterialTextView descTextview,
      @NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView shareBottomImage,
      @NonNull MaterialButton shareButton, @NonNull ConstraintLayout shareLayout,
      @NonNull AppCompatImageView shareTopImage, @NonNull MaterialTextView titleTextview) {
    this.rootView = rootView;
    this.arabicTextview = arabicTextview;
    this.descTextview = descTextview;
    this.rootLayout = rootLayout;
    this.shareBottomImage = shareBottomImage;
    this.shareButton = shareButton;
    this.shareLayout = shareLayout;
    this.shareTopImage = shareTopImage;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetShareNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetShareNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root rather than the parent, and
    // the parent is used only for layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_share_name, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetShareNameBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found. For example, if arabic_textview and desc_textview are found but
    // share_bottom_image is not, the report names share_bottom_image.
    missingId: {
      id = R.id.arabic_textview;
      MaterialTextView arabicTextview = (MaterialTextView) ViewFinder.find(id, rootView);
      if (arabicTextview == null) {
        break missingId;
      }

      id = R.id.desc_textview;
      MaterialTextView descTextview = (MaterialTextView) ViewFinder.find(id, rootView);
      if (descTextview == null) {
        break missingId;
      }

      // The root is reused as rootLayout, so this step sets no id and cannot trigger the
      // missing-view path.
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
      // Cast to ConstraintLayout, so a view of another class under this id throws
      // ClassCastException.
      ConstraintLayout shareLayout = (ConstraintLayout) ViewFinder.find(id, rootView);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.share_top_image;
      AppCompatImageView shareTopImage = (AppCompatImageView) ViewFinder.find(id, rootView);
      if (shareTopImage == null) {
        break missingId;
      }

      id = R.id.title_textview;
      MaterialTextView titleTextview = (MaterialTextView) ViewFinder.find(id, rootView);
      if (titleTextview == null) {
        break missingId;
      }

      // rootView goes in twice: once as the root and once through rootLayout.
      return new BottomSheetShareNameBinding((ConstraintLayout) rootView, arabicTextview,
          descTextview, rootLayout, shareBottomImage, shareButton, shareLayout, shareTopImage,
          titleTextview);
    }
    // This line is reached only by a break; the report gives the missing view's resource name.
    ErrorReporter.report("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
    // The caller receives null when any required view is missing.
    return null;
  }
}
