/*
 * Binds the pill-flow toolbar views, which are inflated directly into a caller-supplied parent.
 * inflate rejects a null parent through ErrorReporter. Otherwise it inflates
 * R.layout.include_pill_flow_toolbar into that parent and passes the parent to bind, so getRoot
 * returns the parent. bind requires appbarLayout, backButton, flowCloseButton and titleText; the
 * first one not found is reported and null is returned.
 */
package com.melvatec.pharmacysubapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;
import com.melvatec.pharmacysubapp.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class IncludePillFlowToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView flowCloseButton;

  @NonNull
  public final TextView titleText;

  private IncludePillFlowToolbarBinding(@NonNull View rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageView backButton,
      @NonNull ImageView flowCloseButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.backButton = backButton;
    this.flowCloseButton = flowCloseButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePillFlowToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A null parent is reported and ends the call, since the layout has to be inflated into an
    // existing container.
    if (parent == null) {
      ErrorReporter.report("parent");
      return null;
    }
    // With a non-null root, this inflate call attaches the content to parent, so the toolbar views
    // become descendants of parent before the lookups run.
    inflater.inflate(R.layout.include_pill_flow_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludePillFlowToolbarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // For example, if appbarLayout and backButton resolve but flowCloseButton does not, id is left
    // at R.id.flowCloseButton and titleText is never searched.
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewFinder.find(id, rootView);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewFinder.find(id, rootView);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.flowCloseButton;
      ImageView flowCloseButton = ViewFinder.find(id, rootView);
      if (flowCloseButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewFinder.find(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      // The root stays an untyped View, whatever container was passed in; no cast is made.
      return new IncludePillFlowToolbarBinding(rootView, appbarLayout, backButton, flowCloseButton,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
