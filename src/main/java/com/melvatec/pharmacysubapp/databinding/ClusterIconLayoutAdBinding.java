/*
 * Binds the cluster_icon_layout_ad layout, whose FrameLayout root doubles as the clusterLayout
 * field, together with the cluster_text view. The inflate overloads build the tree and pass its
 * root to bind. bind only looks up cluster_text and either builds the binding or reports that id's
 * resource name.
 */
package com.melvatec.pharmacysubapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvatec.pharmacysubapp.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class ClusterIconLayoutAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This refers to the same object as rootView, because bind fills it from the root itself rather
   * than from a lookup.
   */
  @NonNull
  public final FrameLayout clusterLayout;

  @NonNull
  public final TextView clusterText;

  private ClusterIconLayoutAdBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout clusterLayout, @NonNull TextView clusterText) {
    this.rootView = rootView;
    this.clusterLayout = clusterLayout;
    this.clusterText = clusterText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClusterIconLayoutAdBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClusterIconLayoutAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and addView below attaches only on request. A
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.cluster_icon_layout_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClusterIconLayoutAdBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      // Taken from the root by cast, not by lookup, so it can never be the missing view. A root
      // that is not a FrameLayout throws ClassCastException here, before any lookup.
      FrameLayout clusterLayout = (FrameLayout) rootView;

      // id is assigned only here, so it is always cluster_text when the block is left by the
      // break.
      id = R.id.cluster_text;
      TextView clusterText = (TextView) ViewFinder.find(id, rootView);
      if (clusterText == null) {
        break missingId;
      }

      // The same root object is passed twice, as rootView and as clusterLayout.
      return new ClusterIconLayoutAdBinding((FrameLayout) rootView, clusterLayout, clusterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
