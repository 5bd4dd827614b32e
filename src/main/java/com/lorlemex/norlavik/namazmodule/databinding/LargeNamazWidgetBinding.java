/*
 * Holds direct references to the root RelativeLayout of the large_namaz_widget layout and to
 * twenty-two child views found in it by id, with the same fields, types and lookup order as
 * LargeGreenWidgetBinding. Both inflate overloads inflate this layout without attaching it during
 * inflation, optionally add it to a parent, and pass the root to bind. bind collects each child in
 * turn and passes them to the private constructor. If any lookup yields null, bind reports that
 * id's resource name through ErrorReporter and returns null instead of a binding.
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
 * Implements ViewBinding; all fields are final and are assigned once, only by the private
 * constructor.
 */
public final class LargeNamazWidgetBinding implements ViewBinding {
  /**
   * Root view handed to bind; getRoot returns it, and rootLayout refers to the very same instance.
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
   * An ImageView in this layout, while LayoutProgressBarBinding types an id of the same name as a
   * ProgressBar.
   */
  @NonNull
  public final ImageView imgVwProgress;

  /**
   * Comes from R.id.remining_time_txt, which differs from R.id.txt_remaining_time used for
   * txtRemainingTime, so these are two separate views.
   */
  @NonNull
  public final TextView reminingTimeTxt;

  /**
   * Filled with the root itself rather than found by id, so it always equals what getRoot returns.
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
   * Only bind calls this private constructor; it copies the references and performs no null checks
   * of its own.
   */
  private LargeNamazWidgetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appIcon,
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
   * Delegates with a null parent and no attaching, so the caller must place the returned root in a
   * hierarchy.
   */
  @NonNull
  public static LargeNamazWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; when attachToParent is true the root is added with addView
   * afterwards, which requires parent to be non-null.
   */
  @NonNull
  public static LargeNamazWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root and not the parent, which is the
    // view bind expects.
    View root = inflater.inflate(R.layout.large_namaz_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout holding every id below, or bind either reports a missing id
   * or throws ClassCastException from a cast.
   */
  @NonNull
  public static LargeNamazWidgetBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one leaves the block with its id.
    int id;
    // Because id is reassigned before each lookup, it names the failing view after a break; if
    // txt_location were missing, sixteen lookups would succeed first and R.id.txt_location would
    // be reported.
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

      // Cast before the remaining lookups, so a root of the wrong type throws ClassCastException
      // here once the first six children are found, instead of producing a report.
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

      // Reached only when no lookup returned null; the root is cast again, so rootView and
      // rootLayout end up as the same object.
      return new LargeNamazWidgetBinding((RelativeLayout) rootView, appIcon, date2LinearLayout,
          dateLinearLayout, imgKible, imgVwProgress, reminingTimeTxt, rootLayout, txtAksamName,
          txtAksamTime, txtCurrentPrayer, txtDate, txtGunesName, txtGunesTime, txtIkindiName,
          txtIkindiTime, txtImsakName, txtImsakTime, txtLocation, txtOgleName, txtOgleTime,
          txtRemainingTime, txtYatsiName, txtYatsiTime);
    }
    // getResourceName gives the package:type/entry form of the failing id and throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Reporting happens before the return, so the failure is logged whatever the caller then does.
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // The caller gets null instead of an exception and must check for it before reading any field.
    return null;
  }
}
