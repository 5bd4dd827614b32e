/*
 * Gives typed access to the center, zoom-in and zoom-out buttons and the map container of the
 * fragment_qible_map layout. Callers either inflate the layout with an inflate overload, which
 * hands the new root to bind, or pass an already inflated root to bind directly. bind looks up
 * each id under that root and builds the holder only once all four views are found, treating the
 * root as a ConstraintLayout.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorlemex.norlavik.namazmodule.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

/**
 * Every field is final and set only by the private constructor, so instances come only from bind.
 */
public final class FragmentQibleMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnCenter;

  @NonNull
  public final FloatingActionButton btnZoomIn;

  @NonNull
  public final FloatingActionButton btnZoomOut;

  @NonNull
  public final FragmentContainerView map;

  private FragmentQibleMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnCenter, @NonNull FloatingActionButton btnZoomIn,
      @NonNull FloatingActionButton btnZoomOut, @NonNull FragmentContainerView map) {
    this.rootView = rootView;
    this.btnCenter = btnCenter;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.map = map;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQibleMapBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout params generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQibleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is left to the check
    // below so it happens only on request.
    View root = inflater.inflate(R.layout.fragment_qible_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQibleMapBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btnCenter;
      FloatingActionButton btnCenter = ViewFinder.findView(id, rootView);
      if (btnCenter == null) {
        break missingId;
      }

      id = R.id.btnZoomIn;
      FloatingActionButton btnZoomIn = ViewFinder.findView(id, rootView);
      if (btnZoomIn == null) {
        break missingId;
      }

      id = R.id.btnZoomOut;
      FloatingActionButton btnZoomOut = ViewFinder.findView(id, rootView);
      if (btnZoomOut == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewFinder.findView(id, rootView);
      if (map == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentQibleMapBinding((ConstraintLayout) rootView, btnCenter, btnZoomIn,
          btnZoomOut, map);
    }
    // id still holds the failing lookup: if btnCenter and btnZoomIn resolve but btnZoomOut does
    // not, the reported name is the btnZoomOut id.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
