/*
 * Holds direct references to the views of a bottom sheet for choosing a map: a cancel text, a
 * sponsor image and two option texts under a LinearLayout root. The inflate overloads build the
 * tree from map_chooser_bottom_sheet and pass it to bind. bind resolves the four children through
 * ViewFinder in a fixed order and builds the binding only when all are found; otherwise it reports
 * the first missing id and returns null.
 */
package com.melvatec.pharmacysubapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;
import com.melvatec.pharmacysubapp.R;

import androidx.viewbinding.ViewBinding;
import app.events.ViewFinder;
import errors.ErrorReporter;

public final class MapChooserBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ShapeableImageView ivNavigationSponsorImage;

  @NonNull
  public final TextView tvGoogle;

  @NonNull
  public final TextView tvOpenSelector;

  /**
   * Private, so instances come only from bind after each child has been found and null-checked.
   */
  private MapChooserBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull ShapeableImageView ivNavigationSponsorImage, @NonNull TextView tvGoogle,
      @NonNull TextView tvOpenSelector) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.ivNavigationSponsorImage = ivNavigationSponsorImage;
    this.tvGoogle = tvGoogle;
    this.tvOpenSelector = tvOpenSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapChooserBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapChooserBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false supplies layout parameters only; attaching is handled
    // below.
    View root = inflater.inflate(R.layout.map_chooser_bottom_sheet, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapChooserBottomSheetBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A break leaves this labelled block with id naming the first child not found; the return
    // inside is reached only when all four exist.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = (TextView) ViewFinder.findChild(id, rootView);
      if (btnCancel == null) {
        break missingId;
      }

      // The resource id uses the underscore name iv_navigation_sponsor_image, so a report for this
      // view shows that name, not the field name.
      id = R.id.iv_navigation_sponsor_image;
      ShapeableImageView ivNavigationSponsorImage = (ShapeableImageView) ViewFinder.findChild(id, rootView);
      if (ivNavigationSponsorImage == null) {
        break missingId;
      }

      id = R.id.tvGoogle;
      TextView tvGoogle = (TextView) ViewFinder.findChild(id, rootView);
      if (tvGoogle == null) {
        break missingId;
      }

      id = R.id.tvOpenSelector;
      TextView tvOpenSelector = (TextView) ViewFinder.findChild(id, rootView);
      if (tvOpenSelector == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MapChooserBottomSheetBinding((LinearLayout) rootView, btnCancel,
          ivNavigationSponsorImage, tvGoogle, tvOpenSelector);
    }
    // Reports the full resource name of the failing id, then returns null instead of a binding.
    ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
