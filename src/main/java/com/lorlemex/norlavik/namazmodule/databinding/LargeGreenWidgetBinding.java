/*
 * Holds direct references to the root RelativeLayout of the large_green_widget layout and to
 * twenty-two child views found in it by id, so callers reach them without repeated lookups. Both
 * inflate overloads end in bind, and callers can also call bind on a tree they inflated
 * themselves. bind looks the children up in a fixed order and passes them to the private
 * constructor. If any lookup yields null, bind reports that id's resource name through
 * ErrorReporter and returns null instead of a binding. Every reference is final once constructed.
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
 * Implements ViewBinding so generic code can get the root through getRoot, while the public fields
 * give typed access to each child.
 */
public final class LargeGreenWidgetBinding implements ViewBinding {
  /**
   * Root of the bound tree, the same object bind received; getRoot returns it, and rootLayout
   * holds the same instance.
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
   * Typed as ImageView in this layout, whereas LayoutProgressBarBinding binds an id of the same
   * name as a ProgressBar.
   */
  @NonNull
  public final ImageView imgVwProgress;

  /**
   * Bound from R.id.remining_time_txt, an id separate from R.id.txt_remaining_time behind
   * txtRemainingTime, so the two fields are distinct views.
   */
  @NonNull
  public final TextView reminingTimeTxt;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the object getRoot
   * returns.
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
  public final TextView txtDate;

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
  public final TextView txtLocation;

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

  /**
   * Private so that bind is the only way to create an instance; it stores the references as given
   * and checks nothing, relying on bind having stopped on any null.
   */
  private LargeGreenWidgetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appIcon,
      @NonNull LinearLayout date2LinearLayout, @NonNull LinearLayout dateLinearLayout,
      @NonNull ImageView imgKible, @NonNull ImageView imgVwProgress,
      @NonNull TextView reminingTimeTxt, @NonNull RelativeLayout rootLayout,
      @NonNull TextView txtAksamName, @NonNull TextView txtAksamTime,
      @NonNull TextView txtCurrentPrayer, @NonNull TextView txtDate, @NonNull TextView txtGunesName,
      @NonNull TextView txtGunesTime, @NonNull TextView txtIkindiName,
      @NonNull TextView txtIkindiTime, @NonNull TextView txtImsakName,
      @NonNull TextView txtImsakTime, @NonNull TextView txtLocation, @NonNull TextView txtOgleName,
      @NonNull TextView txtOgleTime, @NonNull TextView txtRemainingTime,
      @NonNull TextView txtYatsiName, @NonNull TextView txtYatsiTime) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.date2LinearLayout = date2LinearLayout;
    this.dateLinearLayout = dateLinearLayout;
    this.imgKible = imgKible;
    this.imgVwProgress = imgVwProgress;
    this.reminingTimeTxt = reminingTimeTxt;
    this.rootLayout = rootLayout;
    this.txtAksamName = txtAksamName;
    this.txtAksamTime = txtAksamTime;
    this.txtCurrentPrayer = txtCurrentPrayer;
    this.txtDate = txtDate;
    this.txtGunesName = txtGunesName;
    this.txtGunesTime = txtGunesTime;
    this.txtIkindiName = txtIkindiName;
    this.txtIkindiTime = txtIkindiTime;
    this.txtImsakName = txtImsakName;
    this.txtImsakTime = txtImsakTime;
    this.txtLocation = txtLocation;
    this.txtOgleName = txtOgleName;
    this.txtOgleTime = txtOgleTime;
    this.txtRemainingTime = txtRemainingTime;
    this.txtYatsiName = txtYatsiName;
    this.txtYatsiTime = txtYatsiTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the returned root belongs to no hierarchy until the
   * caller adds it.
   */
  @NonNull
  public static LargeGreenWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is only given to the inflater for layout params; attaching is a separate addView
   * step, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static LargeGreenWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than the parent,
    // and that root is what bind must receive.
    View root = inflater.inflate(R.layout.large_green_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout carrying all the ids below; otherwise the result is either a
   * reported missing id or a ClassCastException from the casts.
   */
  @NonNull
  public static LargeGreenWidgetBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one leaves the block with its id.
    int id;
    // id always holds the id of the latest lookup, so after a break it names the missing view; for
    // example, if txt_date is absent, the nine lookups before it succeed, the break happens with
    // id equal to R.id.txt_date, and that id is reported.
    missingId: {
      id = R.id.app_icon;
      ImageView appIcon = ViewFinder.findView(id, rootView);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.date2_linear_layout;
      LinearLayout date2LinearLayout = ViewFinder.findView(id, rootView);
      if (date2LinearLayout == null) {
        break missingId;
      }

      id = R.id.date_linear_layout;
      LinearLayout dateLinearLayout = ViewFinder.findView(id, rootView);
      if (dateLinearLayout == null) {
        break missingId;
      }

      id = R.id.img_kible;
      ImageView imgKible = ViewFinder.findView(id, rootView);
      if (imgKible == null) {
        break missingId;
      }

      id = R.id.imgVw_progress;
      ImageView imgVwProgress = ViewFinder.findView(id, rootView);
      if (imgVwProgress == null) {
        break missingId;
      }

      id = R.id.remining_time_txt;
      TextView reminingTimeTxt = ViewFinder.findView(id, rootView);
      if (reminingTimeTxt == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a RelativeLayout but has the first
      // six children throws ClassCastException here instead of being reported as a missing view.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.txt_aksam_name;
      TextView txtAksamName = ViewFinder.findView(id, rootView);
      if (txtAksamName == null) {
        break missingId;
      }

      id = R.id.txt_aksam_time;
      TextView txtAksamTime = ViewFinder.findView(id, rootView);
      if (txtAksamTime == null) {
        break missingId;
      }

      id = R.id.txt_current_prayer;
      TextView txtCurrentPrayer = ViewFinder.findView(id, rootView);
      if (txtCurrentPrayer == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewFinder.findView(id, rootView);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_gunes_name;
      TextView txtGunesName = ViewFinder.findView(id, rootView);
      if (txtGunesName == null) {
        break missingId;
      }

      id = R.id.txt_gunes_time;
      TextView txtGunesTime = ViewFinder.findView(id, rootView);
      if (txtGunesTime == null) {
        break missingId;
      }

      id = R.id.txt_ikindi_name;
      TextView txtIkindiName = ViewFinder.findView(id, rootView);
      if (txtIkindiName == null) {
        break missingId;
      }

      id = R.id.txt_ikindi_time;
      TextView txtIkindiTime = ViewFinder.findView(id, rootView);
      if (txtIkindiTime == null) {
        break missingId;
      }

      id = R.id.txt_imsak_name;
      TextView txtImsakName = ViewFinder.findView(id, rootView);
      if (txtImsakName == null) {
        break missingId;
      }

      id = R.id.txt_imsak_time;
      TextView txtImsakTime = ViewFinder.findView(id, rootView);
      if (txtImsakTime == null) {
        break missingId;
      }

      id = R.id.txt_location;
      TextView txtLocation = ViewFinder.findView(id, rootView);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txt_ogle_name;
      TextView txtOgleName = ViewFinder.findView(id, rootView);
      if (txtOgleName == null) {
        break missingId;
      }

      id = R.id.txt_ogle_time;
      TextView txtOgleTime = ViewFinder.findView(id, rootView);
      if (txtOgleTime == null) {
        break missingId;
      }

      id = R.id.txt_remaining_time;
      TextView txtRemainingTime = ViewFinder.findView(id, rootView);
      if (txtRemainingTime == null) {
        break missingId;
      }

      id = R.id.txt_yatsi_name;
      TextView txtYatsiName = ViewFinder.findView(id, rootView);
      if (txtYatsiName == null) {
        break missingId;
      }

      id = R.id.txt_yatsi_time;
      TextView txtYatsiTime = ViewFinder.findView(id, rootView);
      if (txtYatsiTime == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null; the root is cast again for the
      // first argument, so rootView and rootLayout are one object.
      return new LargeGreenWidgetBinding((RelativeLayout) rootView, appIcon, date2LinearLayout,
          dateLinearLayout, imgKible, imgVwProgress, reminingTimeTxt, rootLayout, txtAksamName,
          txtAksamTime, txtCurrentPrayer, txtDate, txtGunesName, txtGunesTime, txtIkindiName,
          txtIkindiTime, txtImsakName, txtImsakTime, txtLocation, txtOgleName, txtOgleTime,
          txtRemainingTime, txtYatsiName, txtYatsiTime);
    }
    // Turns the failing id into its full resource name, in package:type/entry form, for the
    // message; getResourceName throws Resources.NotFoundException for an id it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    // The report is made before returning, so the missing view is recorded even if the caller
    // ignores the result.
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // A missing view gives the caller null rather than an exception, so the result must be checked
    // before any field is used.
    return null;
  }
}
