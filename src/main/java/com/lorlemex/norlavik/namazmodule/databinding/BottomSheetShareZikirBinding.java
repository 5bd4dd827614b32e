/*
 * Holds typed references to the views of the bottom_sheet_share_zikir layout, whose root is a
 * ConstraintLayout. inflate builds the view tree from that layout and hands its root to bind. bind
 * checks eight child ids in a fixed order and builds an instance only when none of them yields
 * null. The root also serves as rootLayout, and the share_layout child is wrapped in a nested
 * ShareZikirLayoutBinding. On the first null, bind reports that id's resource name and then
 * returns null, so callers must check the result.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.lorlemex.norlavik.namazmodule.R;

import androidx.viewbinding.ViewBinding;

import app.events.o_2;

import errors.ErrorReporter;

public final class BottomSheetShareZikirBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is the same object as the public rootLayout field.
   */
  private final ConstraintLayout rootView;

  public final MaterialTextView contentTextview;

  public final MaterialButton editButton;

  public final ConstraintLayout rootLayout;

  public final AppCompatImageView shareBottomImage;

  public final MaterialButton shareButton;

  /**
   * A nested binding for the share_layout child rather than a view, so that child's own views are
   * reached through it.
   */
  public final ShareZikirLayoutBinding shareLayout;

  public final AppCompatImageView shareTopImage;

  public final MaterialTextView targetTextview;

  public final MaterialTextView titleTextview;

  private BottomSheetShareZikirBinding(ConstraintLayout rootView,
      MaterialTextView contentTextview, MaterialButton editButton,
      ConstraintLayout rootLayout, AppCompatImageView shareBottomImage,
      MaterialButton shareButton, ShareZikirLayoutBinding shareLayout,
      AppCompatImageView shareTopImage, MaterialTextView targetTextview,
      MaterialTextView titleTextview) {
    this.rootView = rootView;
    this.contentTextview = contentTextview;
    this.editButton = editButton;
    this.rootLayout = rootLayout;
    this.shareBottomImage = shareBottomImage;
    this.shareButton = shareButton;
    this.shareLayout = shareLayout;
    this.shareTopImage = shareTopImage;
    this.targetTextview = targetTextview;
    this.titleTextview = titleTextview;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BottomSheetShareZikirBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static BottomSheetShareZikirBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, but attachToRoot is
    // always false, so the view returned is the layout's own root and attaching happens only in
    // the step below.
    View root = inflater.inflate(R.layout.bottom_sheet_share_zikir, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetShareZikirBinding bind(View rootView) {
    int id;
    // Any break leaves this labelled block and skips the constructor, landing on the error path
    // with id still holding the id that failed.
    missingId: {
      id = R.id.content_textview;
      // If o_2.g returns an object of another class, the cast throws ClassCastException; only a
      // null result reaches the error path.
      MaterialTextView contentTextview = (MaterialTextView) o_2.g(id, rootView);
      if (contentTextview == null) {
        break missingId;
      }

      id = R.id.edit_button;
      MaterialButton editButton = (MaterialButton) o_2.g(id, rootView);
      if (editButton == null) {
        break missingId;
      }

      // The root is cast rather than checked, so it can never be the missing view, but a root that
      // is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.share_bottom_image;
      AppCompatImageView shareBottomImage = (AppCompatImageView) o_2.g(id, rootView);
      if (shareBottomImage == null) {
        break missingId;
      }

      id = R.id.share_button;
      MaterialButton shareButton = (MaterialButton) o_2.g(id, rootView);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.share_layout;
      View shareLayout = o_2.g(id, rootView);
      if (shareLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a non-null view;
      // its result is stored without a further check.
      ShareZikirLayoutBinding binding_shareLayout = ShareZikirLayoutBinding.bind(shareLayout);

      id = R.id.share_top_image;
      AppCompatImageView shareTopImage = (AppCompatImageView) o_2.g(id, rootView);
      if (shareTopImage == null) {
        break missingId;
      }

      id = R.id.target_textview;
      MaterialTextView targetTextview = (MaterialTextView) o_2.g(id, rootView);
      if (targetTextview == null) {
        break missingId;
      }

      id = R.id.title_textview;
      MaterialTextView titleTextview = (MaterialTextView) o_2.g(id, rootView);
      if (titleTextview == null) {
        break missingId;
      }

      return new BottomSheetShareZikirBinding((ConstraintLayout) rootView, contentTextview,
          editButton, rootLayout, shareBottomImage, shareButton, binding_shareLayout, shareTopImage,
          targetTextview, titleTextview);
    }
    // Example: if edit_button and title_textview are both absent, the checks stop at edit_button
    // and only that name is reported. getResourceName throws Resources.NotFoundException for an id
    // with no name.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
