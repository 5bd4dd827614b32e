/*
 * Binds the views of the bottom_sheet_pharmacy_list layout to typed final fields on a
 * CoordinatorLayout root. The inflate overloads build the tree from that layout and pass its root
 * to bind. bind looks up the close button, the vertical RecyclerView, the show-map button and the
 * title in that order. It builds the binding only if all four are found, and otherwise reports the
 * first missing id's resource name.
 */
package com.melvatec.pharmacysubapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.melvatec.pharmacysubapp.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class BottomSheetPharmacyListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RecyclerView pharmacyRecyclerViewVertical;

  /**
   * Typed as the Material ExtendedFloatingActionButton, so the layout element under showMapButton
   * must be that class or a subclass for the cast in bind to pass.
   */
  @NonNull
  public final ExtendedFloatingActionButton showMapButton;

  @NonNull
  public final TextView title;

  private BottomSheetPharmacyListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton closeButton, @NonNull RecyclerView pharmacyRecyclerViewVertical,
      @NonNull ExtendedFloatingActionButton showMapButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.pharmacyRecyclerViewVertical = pharmacyRecyclerViewVertical;
    this.showMapButton = showMapButton;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPharmacyListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPharmacyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and the explicit addView below attaches it. A
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_pharmacy_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPharmacyListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // With four lookups, the id reported is the first missing one in this order. For example, if
    // showMapButton and title are both absent, showMapButton is reported.
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = (ImageButton) ViewFinder.find(id, rootView);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.pharmacyRecyclerViewVertical;
      RecyclerView pharmacyRecyclerViewVertical = (RecyclerView) ViewFinder.find(id, rootView);
      if (pharmacyRecyclerViewVertical == null) {
        break missingId;
      }

      id = R.id.showMapButton;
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

      // The root cast throws ClassCastException unless the layout root is a CoordinatorLayout.
      return new BottomSheetPharmacyListBinding((CoordinatorLayout) rootView, closeButton,
          pharmacyRecyclerViewVertical, showMapButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
