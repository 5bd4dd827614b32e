/*
 * Holds typed references to the four views of the bottom_sheet_error layout: a permission Button,
 * an ImageButton and title and description TextViews. inflate creates the layout and passes its
 * root to bind. bind requires every view and builds the binding only when all are found; otherwise
 * it reports the first missing ID through ErrorReporter and returns null.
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

public final class BottomSheetErrorBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts it to LinearLayout without a check.
   */
  private final LinearLayout rootView;

  public final Button allowPermissionButton;

  public final ImageButton closeButton;

  public final TextView errorDesc;

  public final TextView errorTitle;

  private BottomSheetErrorBinding(LinearLayout rootView,
      Button allowPermissionButton, ImageButton closeButton,
      TextView errorDesc, TextView errorTitle) {
    this.rootView = rootView;
    this.allowPermissionButton = allowPermissionButton;
    this.closeButton = closeButton;
    this.errorDesc = errorDesc;
    this.errorTitle = errorTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomSheetErrorBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  public static BottomSheetErrorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; the parent only supplies layout params, and attaching happens
    // below.
    View root = inflater.inflate(R.layout.bottom_sheet_error, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetErrorBinding bind(View rootView) {
    int id;
    // Lookups run in a fixed order, and the first null breaks out with id set to that view's ID.
    missingId: {
      id = R.id.allowPermissionButton;
      Button allowPermissionButton = (Button) ViewFinder.find(id, rootView);
      if (allowPermissionButton == null) {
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

      // A root that is not a LinearLayout throws ClassCastException here instead of being
      // reported.
      return new BottomSheetErrorBinding((LinearLayout) rootView, allowPermissionButton,
          closeButton, errorDesc, errorTitle);
    }
    // Reached only after a break; the readable resource name of the failed ID goes into the
    // report, and the caller gets null.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
