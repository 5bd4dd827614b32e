/*
 * Binds the single text view of the cluster_icon_hospital_layout layout on a FrameLayout root. The
 * inflate overloads build the tree and pass its root to bind. bind looks up cluster_text and
 * builds the binding if it is found, or reports that id's resource name otherwise.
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

public final class ClusterIconHospitalLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView clusterText;

  private ClusterIconHospitalLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView clusterText) {
    // The root and clusterText are separate views, and clusterText is found by id under the root
    // passed to bind.
    this.rootView = rootView;
    this.clusterText = clusterText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClusterIconHospitalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClusterIconHospitalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching, and addView below attaches only on
    // request. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.cluster_icon_hospital_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClusterIconHospitalLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // With only one lookup, the only id that can be reported is cluster_text.
    missingId: {
      id = R.id.cluster_text;
      TextView clusterText = (TextView) ViewFinder.find(id, rootView);
      if (clusterText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a FrameLayout.
      return new ClusterIconHospitalLayoutBinding((FrameLayout) rootView, clusterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
