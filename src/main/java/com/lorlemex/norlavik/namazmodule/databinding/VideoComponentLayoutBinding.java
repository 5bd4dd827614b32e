/*
 * Wraps the video_component_layout tree, a ConstraintLayout root with one image view and one text
 * view held in final fields. The inflate methods build the tree and call bind. bind looks up both
 * children by ID; if either is absent, it reports that ID's resource name through ErrorReporter
 * and returns null instead of a binding.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlemex.norlavik.namazmodule.R;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class VideoComponentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView kabeImageView;

  @NonNull
  public final AppCompatTextView title;

  private VideoComponentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView kabeImageView, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.kabeImageView = kabeImageView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoComponentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoComponentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToRoot is false, and a true attachToParent
    // leads to addView on the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.video_component_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoComponentLayoutBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends the lookup.
    int id;
    // A break leaves id holding the ID that was not found, so the code after the block can name
    // it.
    missingId: {
      // kabe_imageView is checked first, so when both views are missing, only it is reported.
      id = R.id.kabe_imageView;
      AppCompatImageView kabeImageView = (AppCompatImageView) ViewFinder.findChildView(id, rootView);
      if (kabeImageView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewFinder.findChildView(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new VideoComponentLayoutBinding((ConstraintLayout) rootView, kabeImageView, title);
    }
    // getResourceName turns the int ID into its package:type/entry name for the report; the method
    // then returns null, so callers must check the result.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
