/*
 * Binds the pill-flow header views, which are inflated straight into an existing parent. Unlike
 * the standalone layouts, inflate requires the parent. It inflates
 * R.layout.include_pill_flow_header into that parent and then runs bind on the parent itself, so
 * the binding's root is the parent rather than a view from the layout. bind resolves five views by
 * id and builds the binding only when all are present; a missing one is reported through
 * ErrorReporter and null is returned.
 */
package com.melvatec.pharmacysubapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvatec.pharmacysubapp.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class IncludePillFlowHeaderBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever container bind receives, such as the parent
   * passed to inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout progressContainer;

  /**
   * Declared as a plain View, so callers get only View methods for it.
   */
  @NonNull
  public final View progressFill;

  @NonNull
  public final FrameLayout progressTrack;

  @NonNull
  public final ImageView sponsorImage;

  @NonNull
  public final TextView stepText;

  private IncludePillFlowHeaderBinding(@NonNull View rootView,
      @NonNull LinearLayout progressContainer, @NonNull View progressFill,
      @NonNull FrameLayout progressTrack, @NonNull ImageView sponsorImage,
      @NonNull TextView stepText) {
    this.rootView = rootView;
    this.progressContainer = progressContainer;
    this.progressFill = progressFill;
    this.progressTrack = progressTrack;
    this.sponsorImage = sponsorImage;
    this.stepText = stepText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePillFlowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Without a parent there is nothing to inflate into, so the method reports and returns null
    // before it touches the inflater.
    if (parent == null) {
      ErrorReporter.report("parent");
      return null;
    }
    // The two-argument inflate attaches the inflated content to the non-null parent; its return
    // value is unused because bind searches the parent directly.
    inflater.inflate(R.layout.include_pill_flow_header, parent);
    // Because bind receives the parent, the id lookups cover all of the parent's descendants,
    // including ones that were present before this call.
    return bind(parent);
  }

  @NonNull
  public static IncludePillFlowHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.progressContainer;
      LinearLayout progressContainer = ViewFinder.find(id, rootView);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.progressFill;
      View progressFill = ViewFinder.find(id, rootView);
      if (progressFill == null) {
        break missingId;
      }

      id = R.id.progressTrack;
      FrameLayout progressTrack = ViewFinder.find(id, rootView);
      if (progressTrack == null) {
        break missingId;
      }

      id = R.id.sponsorImage;
      ImageView sponsorImage = ViewFinder.find(id, rootView);
      if (sponsorImage == null) {
        break missingId;
      }

      id = R.id.stepText;
      TextView stepText = ViewFinder.find(id, rootView);
      if (stepText == null) {
        break missingId;
      }

      // No cast is made: the root is kept as whatever View was passed in.
      return new IncludePillFlowHeaderBinding(rootView, progressContainer, progressFill,
          progressTrack, sponsorImage, stepText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
