/*
 * Binds the layout_progress_bar layout, whose ConstraintLayout root holds one ProgressBar with id
 * imgVw_progress. inflate hands the root to bind, which reports through ErrorReporter and returns
 * null if that child is missing.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlemex.norlavik.namazmodule.R;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class LayoutProgressBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ProgressBar here, unlike the ImageView of the same id name in the widget bindings.
   */
  @NonNull
  public final ProgressBar imgVwProgress;

  private LayoutProgressBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar imgVwProgress) {
    this.rootView = rootView;
    this.imgVwProgress = imgVwProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the ConstraintLayout itself comes back and can be passed to
    // bind.
    View root = inflater.inflate(R.layout.layout_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressBarBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.imgVw_progress;
      ProgressBar imgVwProgress = ViewFinder.findView(id, rootView);
      if (imgVwProgress == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; this runs only after the
      // lookup succeeded.
      return new LayoutProgressBarBinding((ConstraintLayout) rootView, imgVwProgress);
    }
    // With a single lookup, id can only be R.id.imgVw_progress when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
