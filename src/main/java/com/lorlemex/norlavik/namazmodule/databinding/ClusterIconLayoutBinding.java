/*
 * Binds the cluster_icon_layout, whose FrameLayout root holds one required TextView with the id
 * cluster_text. inflate builds the layout and passes its root to bind. bind returns a binding when
 * that view is present, and otherwise reports its name and returns null.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorlemex.norlavik.namazmodule.R;

import androidx.viewbinding.ViewBinding;

import app.events.o_2;

import errors.ErrorReporter;

public final class ClusterIconLayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView clusterText;

  private ClusterIconLayoutBinding(FrameLayout rootView, TextView clusterText) {
    this.rootView = rootView;
    this.clusterText = clusterText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ClusterIconLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ClusterIconLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by the addView below, and only when requested; a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.cluster_icon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ClusterIconLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cluster_text;
      TextView clusterText = (TextView) o_2.g(id, rootView);
      if (clusterText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, so a root of any other class throws
      // ClassCastException.
      return new ClusterIconLayoutBinding((FrameLayout) rootView, clusterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
