/*
 * Wraps the views of the network-error bottom sheet in one object, with typed fields for its two
 * buttons, close icon, title and description. Either inflate overload builds the layout and hands
 * its root to bind. Callers can also call bind directly on a root that is already inflated. bind
 * looks up each required child in turn and constructs the binding only once all of them are found.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lorlemex.norlavik.namazmodule.R;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class BottomSheetNetworkErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton appCloseButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView errorDesc;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final MaterialButton tryAgainButton;

  private BottomSheetNetworkErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton appCloseButton, @NonNull ImageView closeButton,
      @NonNull TextView errorDesc, @NonNull TextView errorTitle,
      @NonNull MaterialButton tryAgainButton) {
    this.rootView = rootView;
    this.appCloseButton = appCloseButton;
    this.closeButton = closeButton;
    this.errorDesc = errorDesc;
    this.errorTitle = errorTitle;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while attaching is left to the
    // next step; a true attachToParent needs a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_network_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull

public static BottomSheetNetworkErrorBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so after a break it still names the first one not
    // found, for example R.id.errorDesc when the description is absent.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and falling through to the
    // report; lookups run in field-name order, so the earliest missing name is the one reported.
    missingId: {
      id = R.id.app_close_button;
      MaterialButton appCloseButton = (MaterialButton) ViewFinder.findView(id, rootView);
      if (appCloseButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = (ImageView) ViewFinder.findView(id, rootView);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.errorDesc;
      TextView errorDesc = (TextView) ViewFinder.findView(id, rootView);
      if (errorDesc == null) {
        break missingId;
      }

      id = R.id.errorTitle;
      TextView errorTitle = (TextView) ViewFinder.findView(id, rootView);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.try_again_button;
      MaterialButton tryAgainButton = (MaterialButton) ViewFinder.findView(id, rootView);
      if (tryAgainButton == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root itself must be a ConstraintLayout,
      // or this cast throws ClassCastException.
      return new BottomSheetNetworkErrorBinding((ConstraintLayout) rootView, appCloseButton,
          closeButton, errorDesc, errorTitle, tryAgainButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the report is
    // readable.
    ErrorReporter.reportError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;

  }
}
