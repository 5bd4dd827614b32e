/*
 * Binds the fragment_more layout, whose root is a CoordinatorLayout, to two TextView labels, a
 * description TextView and two RecyclerViews. inflate creates the tree unattached and calls bind.
 * bind looks up desc_text_view, rv_categories, rv_options, txt_category and txt_options in that
 * order under the root, and builds the binding only when all five are present. The first absent id
 * stops the search and is reported by resource name through ErrorReporter.missingId, after which
 * bind returns null if that call returns.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlemex.norlavik.namazmodule.R;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final TextView txtCategory;

  @NonNull
  public final TextView txtOptions;

  /**
   * rvCategories and rvOptions share the RecyclerView type, and descTextView, txtCategory and
   * txtOptions share TextView. Only the argument order in bind's call keeps each view on its own
   * field; a swap would still compile.
   */
  private FragmentMoreBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView descTextView,
      @NonNull RecyclerView rvCategories, @NonNull RecyclerView rvOptions,
      @NonNull TextView txtCategory, @NonNull TextView txtOptions) {
    this.rootView = rootView;
    this.descTextView = descTextView;
    this.rvCategories = rvCategories;
    this.rvOptions = rvOptions;
    this.txtCategory = txtCategory;
    this.txtOptions = txtOptions;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookups stop at the first null. For example, if rv_categories and txt_options are both
      // missing, only rv_categories is reported.
      id = R.id.desc_text_view;
      TextView descTextView = (TextView) ViewFinder.findView(id, rootView);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.rv_categories;
      RecyclerView rvCategories = (RecyclerView) ViewFinder.findView(id, rootView);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.rv_options;
      RecyclerView rvOptions = (RecyclerView) ViewFinder.findView(id, rootView);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.txt_category;
      TextView txtCategory = (TextView) ViewFinder.findView(id, rootView);
      if (txtCategory == null) {
        break missingId;
      }

      id = R.id.txt_options;
      TextView txtOptions = (TextView) ViewFinder.findView(id, rootView);
      if (txtOptions == null) {
        break missingId;
      }

      // The CoordinatorLayout cast of rootView happens only after every lookup has succeeded; a
      // root of another class then throws ClassCastException.
      return new FragmentMoreBinding((CoordinatorLayout) rootView, descTextView, rvCategories,
          rvOptions, txtCategory, txtOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.missingId("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
