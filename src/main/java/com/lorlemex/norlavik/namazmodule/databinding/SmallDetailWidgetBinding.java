/*
 * Wraps the small_detail_widget layout in an object that keeps direct references to its child
 * views, so callers can fill them without repeated lookups. Both inflate methods end in bind. bind
 * fetches every required child by ID, stops at the first one that is missing, and only builds a
 * binding when all of them are present. A failed lookup produces an ErrorReporter message with the
 * missing view's resource name and a null return. The fields never change after construction, so a
 * binding stays tied to the one tree it came from.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlemex.norlavik.namazmodule.R;

import app.events.ViewFinder;

import errors.ErrorReporter;

/**
 * Instances exist only through bind, so every field refers to a view that was found in the same
 * root.
 */
public final class SmallDetailWidgetBinding implements ViewBinding {
  /**
   * Root handed back by getRoot; stored as a RelativeLayout because bind casts the root to that
   * type before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final LinearLayout date2LinearLayout;

  @NonNull
  public final LinearLayout dateLinearLayout;

  @NonNull
  public final ImageView imgKible;

  /**
   * Refers to the root view itself, not to a child found by ID, so it is the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView txtAksamName;

  @NonNull
  public final TextView txtAksamTime;

  @NonNull
  public final TextView txtCurrentPrayer;

  @NonNull
  public final TextView txtGunesName;

  @NonNull
  public final TextView txtGunesTime;

  @NonNull
  public final TextView txtIkindiName;

  @NonNull
  public final TextView txtIkindiTime;

  @NonNull
  public final TextView txtImsakName;

  @NonNull
  public final TextView txtImsakTime;

  @NonNull
  public final TextView txtOgleName;

  @NonNull
  public final TextView txtOgleTime;

  @NonNull
  public final TextView txtRemainingTime;

  @NonNull
  public final TextView txtYatsiName;

  @NonNull
  public final TextView txtYatsiTime;

  private SmallDetailWidgetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appIcon,
      @NonNull LinearLayout date2LinearLayout, @NonNull LinearLayout dateLinearLayout,
      @NonNull ImageView imgKible, @NonNull RelativeLayout rootLayout,
      @NonNull TextView txtAksamName, @NonNull TextView txtAksamTime,
      @NonNull TextView txtCurrentPrayer, @NonNull TextView txtGunesName,
      @NonNull TextView txtGunesTime, @NonNull TextView txtIkindiName,
      @NonNull TextView txtIkindiTime, @NonNull TextView txtImsakName,
      @NonNull TextView txtImsakTime, @NonNull TextView txtOgleName, @NonNull TextView txtOgleTime,
      @NonNull TextView txtRemainingTime, @NonNull TextView txtYatsiName,
      @NonNull TextView txtYatsiTime) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.date2LinearLayout = date2LinearLayout;
    this.dateLinearLayout = dateLinearLayout;
    this.imgKible = imgKible;
    this.rootLayout = rootLayout;
    this.txtAksamName = txtAksamName;
    this.txtAksamTime = txtAksamTime;
    this.txtCurrentPrayer = txtCurrentPrayer;
    this.txtGunesName = txtGunesName;
    this.txtGunesTime = txtGunesTime;
    this.txtIkindiName = txtIkindiName;
    this.txtIkindiTime = txtIkindiTime;
    this.txtImsakName = txtImsakName;
    this.txtImsakTime = txtImsakTime;
    this.txtOgleName = txtOgleName;
    this.txtOgleTime = txtOgleTime;
    this.txtRemainingTime = txtRemainingTime;
    this.txtYatsiName = txtYatsiName;
    this.txtYatsiTime = txtYatsiTime;
  }

  /**
   * Returns the stored root; the binding never inflates again, so each call gives the same view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Neither supplies a parent nor attaches, so the returned root still has to be added to a
   * hierarchy by the caller.
   */
  @NonNull
  public static SmallDetailWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it with no
   * check.
   */
  @NonNull
  public static SmallDetailWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets LayoutInflater build layout params for
    // the parent's type while leaving attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.small_detail_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts each found view to its field type, so an ID sitting on a view of another type fails with
   * ClassCastException, not with the missing-view report.
   */
  @NonNull
  public static SmallDetailWidgetBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends the lookup.
    int id;
    // The labeled block gives every failed check one exit: break skips the return below and leaves
    // id naming the view that was not found.
    missingId: {
      // Lookups run in a fixed order, and the first gap ends them, so when app_icon and
      // txt_yatsi_name are both absent, only app_icon is reported.
      id = R.id.app_icon;
      ImageView appIcon = (ImageView) ViewFinder.findChildView(id, rootView);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.date2_linear_layout;
      LinearLayout date2LinearLayout = (LinearLayout) ViewFinder.findChildView(id, rootView);
      if (date2LinearLayout == null) {
        break missingId;
      }

      id = R.id.date_linear_layout;
      LinearLayout dateLinearLayout = (LinearLayout) ViewFinder.findChildView(id, rootView);
      if (dateLinearLayout == null) {
        break missingId;
      }

      id = R.id.img_kible;
      ImageView imgKible = (ImageView) ViewFinder.findChildView(id, rootView);
      if (imgKible == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so no null check is needed here.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.txt_aksam_name;
      TextView txtAksamName = (TextView) ViewFinder.findChildView(id, rootView);
      if (txtAksamName == null) {
        break missingId;
      }

      id = R.id.txt_aksam_time;
      TextView txtAksamTime = (TextView) ViewFinder.findChildView(id, rootView);
      if (txtAksamTime == null) {
        break missingId;
      }

      id = R.id.txt_current_prayer;
      TextView txtCurrentPrayer = (TextView) ViewFinder.findChildView(id, rootView);
      if (txtCurrentPrayer == null) {
        break missingId;
      }

      id = R.id.txt_gunes_name;
      TextView txtGunesName = (TextView) ViewFinder.findChildView(id, rootView);
      if (txtGunesName == null) {
        break missingId;
      }

      id = R.id.txt_gunes_time;
      TextView txtGunesTime = (TextView) ViewFinder.findChildView(id, rootView);
      if (txtGunesTime == null) {
        break missingId;
      }

      id = R.id.txt_ikindi_name;
      TextView txtIkindiName = (TextView) ViewFinder.findChildView(id, rootView);
      if (txtIkindiName == null) {
        break missingId;
      }

      id = R.id.txt_ikindi_time;
      TextView txtIkindiTime = (TextView) ViewFinder.findChildView(id, rootView);
      if (txtIkindiTime == null) {
        break missingId;
      }

      id = R.id.txt_imsak_name;
      TextView txtImsakName = (TextView) ViewFinder.findChildView(id, rootView);
      if (txtImsakName == null) {
        break missingId;
      }

      id = R.id.txt_imsak_time;
      TextView txtImsakTime = (TextView) ViewFinder.findChildView(id, rootView);
      if (txtImsakTime == null) {
        break missingId;
      }

      id = R.id.txt_ogle_name;
      TextView txtOgleName = (TextView) ViewFinder.findChildView(id, rootView);
      if (txtOgleName == null) {
        break missingId;
      }

      id = R.id.txt_ogle_time;
      TextView txtOgleTime = (TextView) ViewFinder.findChildView(id, rootView);
      if (txtOgleTime == null) {
        break missingId;
      }

      id = R.id.txt_remaining_time;
      TextView txtRemainingTime = (TextView) ViewFinder.findChildView(id, rootView);
      if (txtRemainingTime == null) {
        break missingId;
      }

      id = R.id.txt_yatsi_name;
      TextView txtYatsiName = (TextView) ViewFinder.findChildView(id, rootView);
      if (txtYatsiName == null) {
        break missingId;
      }

      id = R.id.txt_yatsi_time;
      TextView txtYatsiTime = (TextView) ViewFinder.findChildView(id, rootView);
      if (txtYatsiTime == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null, so each constructor argument is a real
      // view.
      return new SmallDetailWidgetBinding((RelativeLayout) rootView, appIcon, date2LinearLayout,
          dateLinearLayout, imgKible, rootLayout, txtAksamName, txtAksamTime, txtCurrentPrayer,
          txtGunesName, txtGunesTime, txtIkindiName, txtIkindiTime, txtImsakName, txtImsakTime,
          txtOgleName, txtOgleTime, txtRemainingTime, txtYatsiName, txtYatsiTime);
    }
    // getResourceName resolves the int ID into a readable package:type/entry name; for a missing
    // txt_current_prayer it ends in id/txt_current_prayer.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // Any caller that can get a layout without these IDs must handle null here before reading
    // fields.
    return null;
  }
}
