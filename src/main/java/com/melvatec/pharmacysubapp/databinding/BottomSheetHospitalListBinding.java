/*
 * Holds typed references to the views of the bottom_sheet_hospital_list layout: a close
 * ImageButton, a RecyclerView, an extended floating action button and a title TextView, under a
 * CoordinatorLayout root. inflate creates the layout and passes its root to bind. bind looks up
 * all four views by ID and builds the binding only when each is found. A missing view is reported
 * by resource name through ErrorReporter, and bind returns null, which callers must handle.
 */
package com.melvatec.pharmacysubapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.melvatec.pharmacysubapp.R;

import app.events.ViewFinder;

import androidx.viewbinding.ViewBinding;

import errors.ErrorReporter;

public final class BottomSheetHospitalListBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts it to CoordinatorLayout, so the layout's root must be one.
   */
  private final CoordinatorLayout rootView;

  public final ImageButton closeButton;

  public final RecyclerView hospitalRecyclerViewVertical;

  public final ExtendedFloatingActionButton showMapButton;

  public final TextView title;

  private BottomSheetHospitalListBinding(CoordinatorLayout rootView,
      ImageButton closeButton, RecyclerView hospitalRecyclerViewVertical,
      ExtendedFloatingActionButton showMapButton, TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.hospitalRecyclerViewVertical = hospitalRecyclerViewVertical;
    this.showMapButton = showMapButton;
    this.title = title;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static BottomSheetHospitalListBinding inflate(LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's XML layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  public static BottomSheetHospitalListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true; the view is added to parent below.
    View root = inflater.inflate(R.layout.bottom_sheet_hospital_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetHospitalListBinding bind(View rootView) {
    int id;
    // Any null lookup breaks out with id holding that view's ID, skipping the remaining lookups.
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = (ImageButton) ViewFinder.find(id, rootView);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.hospitalRecyclerViewVertical;
      RecyclerView hospitalRecyclerViewVertical = (RecyclerView) ViewFinder.find(id, rootView);
      if (hospitalRecyclerViewVertical == null) {
        break missingId;
      }

      id = R.id.showMapButton;
      // The cast needs an ExtendedFloatingActionButton or a subclass; a different view type with
      // this ID throws ClassCastException.
      ExtendedFloatingActionButton showMapButton =
          (ExtendedFloatingActionButton) ViewFinder.find(id, rootView);
      if (showMapButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewFinder.find(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a CoordinatorLayout throws instead of
      // being reported.
      return new BottomSheetHospitalListBinding((CoordinatorLayout) rootView, closeButton,
          hospitalRecyclerViewVertical, showMapButton, title);
    }
    // Reached only after a break; getResourceName gives the readable name of the missing ID, e.g.
    // one ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
