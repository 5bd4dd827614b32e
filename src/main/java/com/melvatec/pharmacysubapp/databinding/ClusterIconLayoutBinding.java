/*
 * Gives typed access to the single TextView inside a cluster icon layout whose root is a
 * FrameLayout. The one-argument inflate delegates to the three-argument one with no parent, which
 * inflates the layout and hands its root to bind. Callers holding an already inflated root can
 * call bind directly; it looks the text view up under that root and either builds the holder or
 * reports the missing id.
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

public final class ClusterIconLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView clusterText;

  private ClusterIconLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView clusterText) {
    this.rootView = rootView;
    this.clusterText = clusterText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClusterIconLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClusterIconLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from parent
    // without adding the view, so attaching is left to the branch below.
    View root = inflater.inflate(R.layout.cluster_icon_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClusterIconLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, reported if it is missing.
    int id;
    missingId: {
      id = R.id.cluster_text;
      TextView clusterText = (TextView) ViewFinder.find(id, rootView);
      if (clusterText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of any other class throws ClassCastException
      // here instead of reaching the report.
      return new ClusterIconLayoutBinding((FrameLayout) rootView, clusterText);
    }
    ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
