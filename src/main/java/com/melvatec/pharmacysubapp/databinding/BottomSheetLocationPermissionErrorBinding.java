/*
 * Binds the views of the bottom_sheet_location_permission_error layout to typed final fields.
 * Either inflate overload builds the view tree from that layout and passes its root to bind. bind
 * looks up the close, deny and go-to-settings buttons and the two error text views by id with that
 * root, stopping at the first one not found. An instance is built only when all five lookups
 * succeed. Fields are set once in the private constructor, so a binding always refers to the tree
 * it was built from.
 */
package com.melvatec.pharmacysubapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvatec.pharmacysubapp.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class BottomSheetLocationPermissionErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Button denyButton;

  @NonNull
  public final TextView errorDesc;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final Button goToSettingsButton;

  private BottomSheetLocationPermissionErrorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeButton, @NonNull Button denyButton,
      @NonNull TextView errorDesc, @NonNull TextView errorTitle,
      @NonNull Button goToSettingsButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.denyButton = denyButton;
    this.errorDesc = errorDesc;
    this.errorTitle = errorTitle;
    this.goToSettingsButton = goToSettingsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the LinearLayout cast in bind, not a looked-up child, so it is the view a caller
    // adds to a window or container.
    return rootView;
  }

  @NonNull
  public static BottomSheetLocationPermissionErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no container to derive layout params from, so the
    // root's layout_ attributes are not turned into params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLocationPermissionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching. Attachment happens below only on request, so bind always gets the layout root and
    // never the parent. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_location_permission_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLocationPermissionErrorBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // Each id is stored before its lookup, so after a break, id still holds the one that failed.
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = (ImageButton) ViewFinder.find(id, rootView);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.denyButton;
      Button denyButton = (Button) ViewFinder.find(id, rootView);
      if (denyButton == null) {
        break missingId;
      }

      id = R.id.errorDesc;
      TextView errorDesc = (TextView) ViewFinder.find(id, rootView);
      if (errorDesc == null) {
        break missingId;
      }

      id = R.id.errorTitle;
      TextView errorTitle = (TextView) ViewFinder.find(id, rootView);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.goToSettingsButton;
      Button goToSettingsButton = (Button) ViewFinder.find(id, rootView);
      if (goToSettingsButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a LinearLayout, for
      // example a root inflated from another layout.
      return new BottomSheetLocationPermissionErrorBinding((LinearLayout) rootView, closeButton,
          denyButton, errorDesc, errorTitle, goToSettingsButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the report is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
