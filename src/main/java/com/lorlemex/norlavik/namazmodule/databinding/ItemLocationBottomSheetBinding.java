/*
 * Wraps the item_location_bottom_sheet layout, a ConstraintLayout holding a text view and a
 * divider, as typed fields. The inflate overloads build the tree and pass its root to bind. bind
 * looks up text_view and then view_divider. It builds the binding only when both are found;
 * otherwise it reports the first missing id.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlemex.norlavik.namazmodule.R;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class ItemLocationBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * This field is typed as plain View, so the divider may be any view class in the layout without
   * the cast failing.
   */
  @NonNull
  public final View viewDivider;

  private ItemLocationBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textView, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.textView = textView;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so parent only gives layout parameters, and it is attached
    // below on request; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_location_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If text_view is absent, the block exits with id set to text_view, and view_divider is not
    // looked up.
    missingId: {
      id = R.id.text_view;
      AppCompatTextView textView = (AppCompatTextView) ViewFinder.findViewById(id, rootView);
      if (textView == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewFinder.findViewById(id, rootView);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException.
      return new ItemLocationBottomSheetBinding((ConstraintLayout) rootView, textView,
          viewDivider);
    }
    ErrorReporter.report("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
