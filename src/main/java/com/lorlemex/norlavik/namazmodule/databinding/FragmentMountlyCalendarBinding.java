/*
 * Binds the fragment_mountly_calendar layout to typed fields, an ad view and a recycler view under
 * a ConstraintLayout root. inflate builds the view tree and passes its root to bind. bind looks up
 * each child by id and constructs the binding only once both lookups succeed. The fields are final
 * and set only in the private constructor, so a built binding always holds both children. If a
 * lookup yields null, bind reports that id's resource name through ErrorReporter and returns null,
 * and that null also comes back from inflate.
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

public final class FragmentMountlyCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adViewContainer;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentMountlyCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView adViewContainer, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMountlyCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * A caller passing attachToParent true must also pass a non-null parent, because the root is
   * added to it directly.
   */
  @NonNull
  public static FragmentMountlyCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, because with true LayoutInflater
    // returns the parent instead of the layout root. The parent, when given, still supplies layout
    // params for the root, and the root is attached by hand below.
    View root = inflater.inflate(R.layout.fragment_mountly_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMountlyCalendarBinding bind(@NonNull View rootView) {
    // On the first missing view, the block is left with its id for the error report.
    int id;
    missingId: {
      id = R.id.ad_view_container;
      // The cast assumes the view under this id is an AdView. A view of another type throws
      // ClassCastException before the null check runs.
      AdView adViewContainer = (AdView) ViewFinder.find(id, rootView);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.find(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast means bind only accepts a root that is a ConstraintLayout.
      return new FragmentMountlyCalendarBinding((ConstraintLayout) rootView, adViewContainer,
          recyclerView);
    }
    // Example: the ad view is found but recycler_view is not, so id still holds R.id.recycler_view
    // and the message ends with a name such as package:id/recycler_view.
    ErrorReporter.report("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
