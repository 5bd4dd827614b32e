/*
 * Maps the fragment_pray_list layout onto a binding with an ad view and a recycler view under a
 * ConstraintLayout root. inflate produces the views, and bind checks for the ad view first, then
 * the list. The binding is built only when both exist. On the first absent view bind reports its
 * id name through ErrorReporter and returns null.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.lorlemex.norlavik.namazmodule.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class FragmentPrayListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adViewContainer;

  @NonNull
  public final RecyclerView prayRecyclerview;

  private FragmentPrayListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView adViewContainer, @NonNull RecyclerView prayRecyclerview) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.prayRecyclerview = prayRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrayListBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full form with a null parent and no attaching, so the root comes back standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root instead of the parent. The
    // parent argument only gives the root matching layout params.
    View root = inflater.inflate(R.layout.fragment_pray_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, since attachToParent true is not checked against a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrayListBinding bind(@NonNull View rootView) {
    // On the first missing view, the block is left with its id for the error report.
    int id;
    missingId: {
      id = R.id.ad_view_container;
      // The view under ad_view_container must be an AdView, or the cast throws before the null
      // test.
      AdView adViewContainer = (AdView) ViewFinder.find(id, rootView);
      if (adViewContainer == null) {
        break missingId;
      }

      // Reached only when the ad view was found. If both views are absent, the report names
      // ad_view_container.
      id = R.id.pray_recyclerview;
      RecyclerView prayRecyclerview = (RecyclerView) ViewFinder.find(id, rootView);
      if (prayRecyclerview == null) {
        break missingId;
      }

      // Succeeds only for a ConstraintLayout root, because of this cast.
      return new FragmentPrayListBinding((ConstraintLayout) rootView, adViewContainer,
          prayRecyclerview);
    }
    ErrorReporter.report("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
