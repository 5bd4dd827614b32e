/*
 * Wraps the item_manuel_location layout, a ConstraintLayout holding a delete button, a selection
 * icon, a text view and a divider, as typed fields. The inflate overloads build the tree and hand
 * its root to bind. bind looks up the four ids in field order and casts each to its field type. It
 * builds the binding only when all four are found; otherwise it reports the first missing id.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlemex.norlavik.namazmodule.R;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class ItemManuelLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final AppCompatImageView selectedIcon;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * This field is plain View, so any view class under view_divider satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  private ItemManuelLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button deleteButton, @NonNull AppCompatImageView selectedIcon,
      @NonNull AppCompatTextView textView, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.selectedIcon = selectedIcon;
    this.textView = textView;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManuelLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManuelLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so parent only supplies layout parameters, and it is added by
    // hand when asked; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_manuel_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManuelLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order of lookups decides which id is reported. For example, a layout lacking both
    // selected_icon and view_divider reports selected_icon, because the block exits there and
    // view_divider is never checked.
    missingId: {
      id = R.id.deleteButton;
      // A view under deleteButton that is not a Button throws ClassCastException here rather than
      // going to the report.
      Button deleteButton = (Button) ViewFinder.findViewById(id, rootView);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.selected_icon;
      AppCompatImageView selectedIcon = (AppCompatImageView) ViewFinder.findViewById(id, rootView);
      if (selectedIcon == null) {
        break missingId;
      }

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
      return new ItemManuelLocationBinding((ConstraintLayout) rootView, deleteButton, selectedIcon,
          textView, viewDivider);
    }
    ErrorReporter.report("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
