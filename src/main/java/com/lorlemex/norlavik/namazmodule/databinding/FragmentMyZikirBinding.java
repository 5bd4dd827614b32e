/*
 * Turns the fragment_my_zikir layout into a binding with a Material button and a recycler view.
 * inflate creates the views, and bind fetches both by id in a fixed order. The binding is built
 * only when both are present; otherwise the failing id is reported and null is returned to the
 * caller of bind or inflate.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.lorlemex.norlavik.namazmodule.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class FragmentMyZikirBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addZikirButton;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentMyZikirBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addZikirButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addZikirButton = addZikirButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyZikirBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyZikirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root that bind expects.
    // Adding it to the parent afterwards gives the same attachment without LayoutInflater
    // returning the parent.
    View root = inflater.inflate(R.layout.fragment_my_zikir, parent, false);
    // When this flag is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyZikirBinding bind(@NonNull View rootView) {
    // On the first missing view, the block is left with its id for the error report.
    int id;
    missingId: {
      id = R.id.add_zikir_button;
      // A view under this id that is not a MaterialButton fails with ClassCastException rather
      // than a report.
      MaterialButton addZikirButton = (MaterialButton) ViewFinder.find(id, rootView);
      if (addZikirButton == null) {
        break missingId;
      }

      // This id is checked only after the button is found. When both views are missing, only
      // add_zikir_button is reported.
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.find(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new FragmentMyZikirBinding((ConstraintLayout) rootView, addZikirButton, recyclerView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the report names
    // the view instead of a raw integer.
    ErrorReporter.report("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
