/*
 * Gives typed access to the blackOverlay view, the head_image ImageView, the progress bar and the
 * WebView of the fragment_video layout. inflate builds the layout and defers to bind, which checks
 * the four ids in order and constructs the holder only when all are present.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlemex.norlavik.namazmodule.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so callers get only View methods on blackOverlay without casting.
   */
  @NonNull
  public final View blackOverlay;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webview;

  /**
   * Private; bind is the only creator, so the WebView and the other fields are set only after
   * their null checks pass.
   */
  private FragmentVideoBinding(@NonNull ConstraintLayout rootView, @NonNull View blackOverlay,
      @NonNull ImageView headImage, @NonNull ProgressBar progressBar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.blackOverlay = blackOverlay;
    this.headImage = headImage;
    this.progressBar = progressBar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    // A true flag needs a non-null parent, since the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.blackOverlay;
      View blackOverlay = ViewFinder.findView(id, rootView);
      if (blackOverlay == null) {
        break missingId;
      }

      id = R.id.head_image;
      ImageView headImage = ViewFinder.findView(id, rootView);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewFinder.findView(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewFinder.findView(id, rootView);
      if (webview == null) {
        break missingId;
      }

      // The cast limits bind to roots that are ConstraintLayouts.
      return new FragmentVideoBinding((ConstraintLayout) rootView, blackOverlay, headImage,
          progressBar, webview);
    }
    // If head_image is the first missing view, id is R.id.head_image here and that name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
