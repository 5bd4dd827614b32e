/*
 * Binds the three views of the hospital info window layout, whose root is a LinearLayout. The
 * inflate overloads inflate R.layout.hospital_info_window and delegate to bind. bind looks up
 * hospitalInfoContainer, hospitalInfoDistrict and hospitalInfoTitle in that order and constructs
 * the binding only when every lookup returns non-null. Otherwise it reports the missing id through
 * ErrorReporter and returns null.
 */
package com.melvatec.pharmacysubapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvatec.pharmacysubapp.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class HospitalInfoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout hospitalInfoContainer;

  @NonNull
  public final TextView hospitalInfoDistrict;

  @NonNull
  public final TextView hospitalInfoTitle;

  private HospitalInfoWindowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout hospitalInfoContainer, @NonNull TextView hospitalInfoDistrict,
      @NonNull TextView hospitalInfoTitle) {
    this.rootView = rootView;
    this.hospitalInfoContainer = hospitalInfoContainer;
    this.hospitalInfoDistrict = hospitalInfoDistrict;
    this.hospitalInfoTitle = hospitalInfoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HospitalInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form yields a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HospitalInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the parent only supplies layout params; attaching happens
    // through addView when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.hospital_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HospitalInfoWindowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If the container lookup fails, id still equals R.id.hospitalInfoContainer at the break, so
    // that name is reported and the two text lookups are never attempted.
    missingId: {
      id = R.id.hospitalInfoContainer;
      LinearLayout hospitalInfoContainer = ViewFinder.find(id, rootView);
      if (hospitalInfoContainer == null) {
        break missingId;
      }

      id = R.id.hospitalInfoDistrict;
      TextView hospitalInfoDistrict = ViewFinder.find(id, rootView);
      if (hospitalInfoDistrict == null) {
        break missingId;
      }

      id = R.id.hospitalInfoTitle;
      TextView hospitalInfoTitle = ViewFinder.find(id, rootView);
      if (hospitalInfoTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout, or a ClassCastException
      // is thrown after the three lookups succeed.
      return new HospitalInfoWindowBinding((LinearLayout) rootView, hospitalInfoContainer,
          hospitalInfoDistrict, hospitalInfoTitle);
    }
    // Only reached through a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
