/*
 * Holds typed references to the five views of the bottom_sheet_error_2_button layout: two Buttons,
 * an ImageButton and title and description TextViews. inflate creates the layout and passes its
 * root to bind. bind looks each view up by ID in a fixed order and builds the binding only when
 * all are present. If one is missing, bind reports its resource name through ErrorReporter and
 * returns null.
 */
package com.melvatec.pharmacysubapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvatec.pharmacysubapp.R;

import app.events.ViewFinder;

import androidx.viewbinding.ViewBinding;

import errors.ErrorReporter;

public final class BottomSheetError2ButtonBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the root to LinearLayout, so it must be one.
   */
  private final LinearLayout rootView;

  public final Button closeAppButton;

  public final ImageButton closeButton;

  public final TextView errorDesc;

  public final TextView errorTitle;

  public final Button tryAgainButton;

  private BottomSheetError2ButtonBinding(LinearLayout rootView,
      Button closeAppButton, ImageButton closeButton,
      TextView errorDesc, TextView errorTitle, Button tryAgainButton) {
    this.rootView = rootView;
    this.closeAppButton = closeAppButton;
    this.closeButton = closeButton;
    this.errorDesc = errorDesc;
    this.errorTitle = errorTitle;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomSheetError2ButtonBinding inflate(LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's XML layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  public static BottomSheetError2ButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached; attaching, when asked, is done just below, before bind runs.
    View root = inflater.inflate(R.layout.bottom_sheet_error_2_button, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetError2ButtonBinding bind(View rootView) {
    int id;
    // A null from any lookup breaks out here with id still holding the failed ID, and the rest are
    // skipped.
    missingId: {
      id = R.id.closeAppButton;
      Button closeAppButton = (Button) ViewFinder.find(id, rootView);
      if (closeAppButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = (ImageButton) ViewFinder.find(id, rootView);
      if (closeButton == null) {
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

      id = R.id.tryAgainButton;
      Button tryAgainButton = (Button) ViewFinder.find(id, rootView);
      if (tryAgainButton == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a LinearLayout.
      return new BottomSheetError2ButtonBinding((LinearLayout) rootView, closeAppButton,
          closeButton, errorDesc, errorTitle, tryAgainButton);
    }
    // Only reached on a missing view; getResourceName turns the numeric ID into a readable name
    // for the report.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
