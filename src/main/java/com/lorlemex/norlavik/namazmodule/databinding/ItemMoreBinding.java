/*
 * Wraps the item_more layout, a LinearLayout holding an icon, a text view and a divider, as typed
 * fields. The inflate overloads build the tree and hand its root to bind. bind looks up item_icon,
 * item_text and view_divider in that order. It builds the binding when all three are found;
 * otherwise it reports the first missing id.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlemex.norlavik.namazmodule.R;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class ItemMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemText;

  /**
   * This field is plain View, so any view class under view_divider passes the lookup.
   */
  @NonNull
  public final View viewDivider;

  private ItemMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemIcon,
      @NonNull TextView itemText, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemText = itemText;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so parent only supplies layout parameters, and it is attached
    // by hand when requested; parent must then be non-null.
    View root = inflater.inflate(R.layout.item_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, if item_text is missing, the block exits with id set to item_text after
    // item_icon was found, and view_divider is never looked up.
    missingId: {
      id = R.id.item_icon;
      ImageView itemIcon = (ImageView) ViewFinder.findViewById(id, rootView);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = (TextView) ViewFinder.findViewById(id, rootView);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewFinder.findViewById(id, rootView);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException.
      return new ItemMoreBinding((LinearLayout) rootView, itemIcon, itemText, viewDivider);
    }
    ErrorReporter.report("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
