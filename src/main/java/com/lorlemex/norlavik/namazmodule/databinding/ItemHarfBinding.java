/*
 * Wraps the item_harf layout, whose root is a MaterialCardView holding two TextViews, as typed
 * fields. The inflate overloads build the tree and hand its root to bind. bind looks up tvHarf and
 * then tvOkunus. If either is absent, the missing id is reported instead of building the binding.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.lorlemex.norlavik.namazmodule.R;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class ItemHarfBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvHarf;

  @NonNull
  public final TextView tvOkunus;

  private ItemHarfBinding(@NonNull MaterialCardView rootView, @NonNull TextView tvHarf,
      @NonNull TextView tvOkunus) {
    this.rootView = rootView;
    this.tvHarf = tvHarf;
    this.tvOkunus = tvOkunus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHarfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHarfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so parent only supplies layout parameters, and it is added by
    // hand when attachToParent is true; parent must then be non-null.
    View root = inflater.inflate(R.layout.item_harf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHarfBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order. If tvHarf is absent, the block exits at once with id set to
    // tvHarf, and tvOkunus is never checked.
    missingId: {
      id = R.id.tvHarf;
      TextView tvHarf = (TextView) ViewFinder.findViewById(id, rootView);
      if (tvHarf == null) {
        break missingId;
      }

      id = R.id.tvOkunus;
      TextView tvOkunus = (TextView) ViewFinder.findViewById(id, rootView);
      if (tvOkunus == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, so any other root type throws ClassCastException.
      return new ItemHarfBinding((MaterialCardView) rootView, tvHarf, tvOkunus);
    }
    ErrorReporter.report("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
