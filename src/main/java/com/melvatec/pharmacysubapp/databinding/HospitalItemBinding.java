/*
 * Binds the hospital list card layout, giving typed access to sixteen views under a
 * MaterialCardView root: text views, RelativeLayouts, ImageViews, a FrameLayout, LinearLayouts and
 * a nested card. Either inflate overload produces the view and passes it to bind. bind performs
 * fifteen id lookups in the alphabetical order of the field names and fills hospitalItem from the
 * root itself. A single missing view aborts the binding: its id is reported through ErrorReporter
 * and null is returned instead of a binding.
 */
package com.melvatec.pharmacysubapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.melvatec.pharmacysubapp.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class HospitalItemBinding implements ViewBinding {
  /**
   * Private root that getRoot returns typed as MaterialCardView; hospitalItem holds the same
   * object.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RelativeLayout callButton;

  @NonNull
  public final TextView districtText;

  @NonNull
  public final TextView hospitalAddress;

  @NonNull
  public final TextView hospitalDistance;

  /**
   * A MaterialCardView found by id inside the root, distinct from the hospitalItem field, which is
   * the root itself.
   */
  @NonNull
  public final MaterialCardView hospitalImageLayout;

  @NonNull
  public final LinearLayout hospitalInfoLayout;

  @NonNull
  public final TextView hospitalInfoTextView;

  /**
   * Not looked up by id: bind assigns the root view cast to MaterialCardView, so this is the same
   * object that getRoot() returns.
   */
  @NonNull
  public final MaterialCardView hospitalItem;

  @NonNull
  public final TextView hospitalLogoText;

  @NonNull
  public final TextView hospitalName;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout openMapButton;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final RelativeLayout shareButton;

  @NonNull
  public final ImageView wayIconArrow;

  @NonNull
  public final FrameLayout wayIconContainer;

  private HospitalItemBinding(@NonNull MaterialCardView rootView, @NonNull RelativeLayout callButton,
      @NonNull TextView districtText, @NonNull TextView hospitalAddress,
      @NonNull TextView hospitalDistance, @NonNull MaterialCardView hospitalImageLayout,
      @NonNull LinearLayout hospitalInfoLayout, @NonNull TextView hospitalInfoTextView,
      @NonNull MaterialCardView hospitalItem, @NonNull TextView hospitalLogoText,
      @NonNull TextView hospitalName, @NonNull LinearLayout linearLayout,
      @NonNull RelativeLayout openMapButton, @NonNull ImageView phoneIcon,
      @NonNull RelativeLayout shareButton, @NonNull ImageView wayIconArrow,
      @NonNull FrameLayout wayIconContainer) {
    this.rootView = rootView;
    this.callButton = callButton;
    this.districtText = districtText;
    this.hospitalAddress = hospitalAddress;
    this.hospitalDistance = hospitalDistance;
    this.hospitalImageLayout = hospitalImageLayout;
    this.hospitalInfoLayout = hospitalInfoLayout;
    this.hospitalInfoTextView = hospitalInfoTextView;
    this.hospitalItem = hospitalItem;
    this.hospitalLogoText = hospitalLogoText;
    this.hospitalName = hospitalName;
    this.linearLayout = linearLayout;
    this.openMapButton = openMapButton;
    this.phoneIcon = phoneIcon;
    this.shareButton = shareButton;
    this.wayIconArrow = wayIconArrow;
    this.wayIconContainer = wayIconContainer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HospitalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: there is no parent, so there are no parent layout params and nothing to
    // attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HospitalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching applies the parent's layout params; the view is added only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.hospital_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HospitalItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in field-name order, so a layout missing both phoneIcon and shareButton reports
    // only phoneIcon: the break leaves id at R.id.phoneIcon and shareButton is never searched.
    missingId: {
      id = R.id.callButton;
      RelativeLayout callButton = ViewFinder.find(id, rootView);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.districtText;
      TextView districtText = ViewFinder.find(id, rootView);
      if (districtText == null) {
        break missingId;
      }

      id = R.id.hospitalAddress;
      TextView hospitalAddress = ViewFinder.find(id, rootView);
      if (hospitalAddress == null) {
        break missingId;
      }

      id = R.id.hospitalDistance;
      TextView hospitalDistance = ViewFinder.find(id, rootView);
      if (hospitalDistance == null) {
        break missingId;
      }

      id = R.id.hospitalImageLayout;
      MaterialCardView hospitalImageLayout = ViewFinder.find(id, rootView);
      if (hospitalImageLayout == null) {
        break missingId;
      }

      id = R.id.hospitalInfoLayout;
      LinearLayout hospitalInfoLayout = ViewFinder.find(id, rootView);
      if (hospitalInfoLayout == null) {
        break missingId;
      }

      id = R.id.hospitalInfoTextView;
      TextView hospitalInfoTextView = ViewFinder.find(id, rootView);
      if (hospitalInfoTextView == null) {
        break missingId;
      }

      // The root card is reused rather than searched for, so this step cannot return null and
      // leaves id unchanged; a non-card root throws ClassCastException here, after seven lookups
      // have already succeeded.
      MaterialCardView hospitalItem = (MaterialCardView) rootView;

      id = R.id.hospitalLogoText;
      TextView hospitalLogoText = ViewFinder.find(id, rootView);
      if (hospitalLogoText == null) {
        break missingId;
      }

      id = R.id.hospitalName;
      TextView hospitalName = ViewFinder.find(id, rootView);
      if (hospitalName == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewFinder.find(id, rootView);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.openMapButton;
      RelativeLayout openMapButton = ViewFinder.find(id, rootView);
      if (openMapButton == null) {
        break missingId;
      }

      id = R.id.phoneIcon;
      ImageView phoneIcon = ViewFinder.find(id, rootView);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.shareButton;
      RelativeLayout shareButton = ViewFinder.find(id, rootView);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.wayIconArrow;
      ImageView wayIconArrow = ViewFinder.find(id, rootView);
      if (wayIconArrow == null) {
        break missingId;
      }

      id = R.id.wayIconContainer;
      FrameLayout wayIconContainer = ViewFinder.find(id, rootView);
      if (wayIconContainer == null) {
        break missingId;
      }

      // Uses the same cast root as hospitalItem, so both constructor arguments refer to one card;
      // by this point all fifteen lookups have returned non-null.
      return new HospitalItemBinding((MaterialCardView) rootView, callButton, districtText,
          hospitalAddress, hospitalDistance, hospitalImageLayout, hospitalInfoLayout,
          hospitalInfoTextView, hospitalItem, hospitalLogoText, hospitalName, linearLayout,
          openMapButton, phoneIcon, shareButton, wayIconArrow, wayIconContainer);
    }
    // Reached only through a break; id is the first missing view's id, which is converted to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
