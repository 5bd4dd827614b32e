/*
 * Wraps the small_green_widget layout, giving direct references to its icon images, a progress
 * image and three text views. Inflating ends in bind, which looks up each required child by ID in
 * a fixed order. Only when all are found does it build the binding. Otherwise it reports the first
 * missing ID's resource name through ErrorReporter and returns null.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlemex.norlavik.namazmodule.R;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class SmallGreenWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final ImageView imgKible;

  @NonNull
  public final ImageView imgVwProgress;

  /**
   * Is the root itself, cast in bind, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView txtCurrentPrayer;

  @NonNull
  public final TextView txtCurrentTime;

  @NonNull
  public final TextView txtRemainingTime;

  private SmallGreenWidgetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appIcon,
      @NonNull ImageView imgKible, @NonNull ImageView imgVwProgress,
      @NonNull RelativeLayout rootLayout, @NonNull TextView txtCurrentPrayer,
      @NonNull TextView txtCurrentTime, @NonNull TextView txtRemainingTime) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.imgKible = imgKible;
    this.imgVwProgress = imgVwProgress;
    this.rootLayout = rootLayout;
    this.txtCurrentPrayer = txtCurrentPrayer;
    this.txtCurrentTime = txtCurrentTime;
    this.txtRemainingTime = txtRemainingTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallGreenWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it.
   */
  @NonNull
  public static SmallGreenWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attachToRoot stays false, so attaching happens
    // explicitly just below.
    View root = inflater.inflate(R.layout.small_green_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallGreenWidgetBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends the lookup.
    int id;
    // Any break leaves id set to the ID that was not found, which the error path after the block
    // reports.
    missingId: {
      id = R.id.app_icon;
      ImageView appIcon = (ImageView) ViewFinder.findChildView(id, rootView);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.img_kible;
      ImageView imgKible = (ImageView) ViewFinder.findChildView(id, rootView);
      if (imgKible == null) {
        break missingId;
      }

      // The order matters for reporting: if imgVw_progress and txt_current_time are both absent,
      // only imgVw_progress is named.
      id = R.id.imgVw_progress;
      ImageView imgVwProgress = (ImageView) ViewFinder.findChildView(id, rootView);
      if (imgVwProgress == null) {
        break missingId;
      }

      // Needs no null check because it reuses the root; a root of another type fails here with
      // ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.txt_current_prayer;
      TextView txtCurrentPrayer = (TextView) ViewFinder.findChildView(id, rootView);
      if (txtCurrentPrayer == null) {
        break missingId;
      }

      id = R.id.txt_current_time;
      TextView txtCurrentTime = (TextView) ViewFinder.findChildView(id, rootView);
      if (txtCurrentTime == null) {
        break missingId;
      }

      id = R.id.txt_remaining_time;
      TextView txtRemainingTime = (TextView) ViewFinder.findChildView(id, rootView);
      if (txtRemainingTime == null) {
        break missingId;
      }

      return new SmallGreenWidgetBinding((RelativeLayout) rootView, appIcon, imgKible, imgVwProgress,
          rootLayout, txtCurrentPrayer, txtCurrentTime, txtRemainingTime);
    }
    // getResourceName gives the full package:type/entry name, so the report names the view by its
    // layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
