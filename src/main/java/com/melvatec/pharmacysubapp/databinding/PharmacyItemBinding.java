/*
 * Holds direct references to the views of one pharmacy card: name, address, district, distance,
 * closing time, logo and image, plus the call, map and share buttons. The inflate overloads build
 * the tree from pharmacy_item and pass it to bind. bind resolves fifteen children by id through
 * ViewFinder in a fixed order, takes the card itself from the root without a lookup, and builds
 * the binding only when every lookup succeeds. If any lookup fails, it reports the first missing
 * id and returns null.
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

public final class PharmacyItemBinding implements ViewBinding {
  /**
   * The same MaterialCardView object as pharmacyItem, because bind passes the root for both.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RelativeLayout callButton;

  @NonNull
  public final TextView closeTimeTextView;

  @NonNull
  public final TextView districtText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout openMapButton;

  @NonNull
  public final TextView pharmacyAddress;

  @NonNull
  public final TextView pharmacyDistance;

  @NonNull
  public final ImageView pharmacyImage;

  @NonNull
  public final MaterialCardView pharmacyImageLayout;

  /**
   * Not found by id: bind fills it with the root card, so it is never null when the root is
   * non-null.
   */
  @NonNull
  public final MaterialCardView pharmacyItem;

  @NonNull
  public final TextView pharmacyLogoText;

  @NonNull
  public final TextView pharmacyName;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final RelativeLayout shareButton;

  @NonNull
  public final ImageView wayIconArrow;

  @NonNull
  public final FrameLayout wayIconContainer;

  /**
   * Private, so instances come only from bind; the root appears twice, as rootView and as
   * pharmacyItem.
   */
  private PharmacyItemBinding(@NonNull MaterialCardView rootView, @NonNull RelativeLayout callButton,
      @NonNull TextView closeTimeTextView, @NonNull TextView districtText,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout openMapButton,
      @NonNull TextView pharmacyAddress, @NonNull TextView pharmacyDistance,
      @NonNull ImageView pharmacyImage, @NonNull MaterialCardView pharmacyImageLayout,
      @NonNull MaterialCardView pharmacyItem, @NonNull TextView pharmacyLogoText,
      @NonNull TextView pharmacyName, @NonNull ImageView phoneIcon,
      @NonNull RelativeLayout shareButton, @NonNull ImageView wayIconArrow,
      @NonNull FrameLayout wayIconContainer) {
    this.rootView = rootView;
    this.callButton = callButton;
    this.closeTimeTextView = closeTimeTextView;
    this.districtText = districtText;
    this.linearLayout = linearLayout;
    this.openMapButton = openMapButton;
    this.pharmacyAddress = pharmacyAddress;
    this.pharmacyDistance = pharmacyDistance;
    this.pharmacyImage = pharmacyImage;
    this.pharmacyImageLayout = pharmacyImageLayout;
    this.pharmacyItem = pharmacyItem;
    this.pharmacyLogoText = pharmacyLogoText;
    this.pharmacyName = pharmacyName;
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
  public static PharmacyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters for the root; attaching happens in
    // the next step.
    View root = inflater.inflate(R.layout.pharmacy_item, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each failed lookup breaks out of this labelled block with id naming the failed view, so
    // later ids are never tried.
    missingId: {
      // Lookups run in a fixed order: if callButton and closeTimeTextView are found but
      // districtText is not, the report names districtText and the other twelve lookups are
      // skipped.
      id = R.id.callButton;
      RelativeLayout callButton = (RelativeLayout) ViewFinder.findChild(id, rootView);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.closeTimeTextView;
      TextView closeTimeTextView = (TextView) ViewFinder.findChild(id, rootView);
      if (closeTimeTextView == null) {
        break missingId;
      }

      id = R.id.districtText;
      TextView districtText = (TextView) ViewFinder.findChild(id, rootView);
      if (districtText == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewFinder.findChild(id, rootView);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.openMapButton;
      RelativeLayout openMapButton = (RelativeLayout) ViewFinder.findChild(id, rootView);
      if (openMapButton == null) {
        break missingId;
      }

      id = R.id.pharmacyAddress;
      TextView pharmacyAddress = (TextView) ViewFinder.findChild(id, rootView);
      if (pharmacyAddress == null) {
        break missingId;
      }

      id = R.id.pharmacyDistance;
      TextView pharmacyDistance = (TextView) ViewFinder.findChild(id, rootView);
      if (pharmacyDistance == null) {
        break missingId;
      }

      id = R.id.pharmacyImage;
      ImageView pharmacyImage = (ImageView) ViewFinder.findChild(id, rootView);
      if (pharmacyImage == null) {
        break missingId;
      }

      id = R.id.pharmacyImageLayout;
      MaterialCardView pharmacyImageLayout = (MaterialCardView) ViewFinder.findChild(id, rootView);
      if (pharmacyImageLayout == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so there is no null check and no id to
      // report; a root that is not a MaterialCardView throws ClassCastException here, before the
      // remaining lookups run.
      MaterialCardView pharmacyItem = (MaterialCardView) rootView;

      // The lookups go on after the card cast; id still holds pharmacyImageLayout until it is set
      // again here.
      id = R.id.pharmacyLogoText;
      TextView pharmacyLogoText = (TextView) ViewFinder.findChild(id, rootView);
      if (pharmacyLogoText == null) {
        break missingId;
      }

      id = R.id.pharmacyName;
      TextView pharmacyName = (TextView) ViewFinder.findChild(id, rootView);
      if (pharmacyName == null) {
        break missingId;
      }

      id = R.id.phoneIcon;
      ImageView phoneIcon = (ImageView) ViewFinder.findChild(id, rootView);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.shareButton;
      RelativeLayout shareButton = (RelativeLayout) ViewFinder.findChild(id, rootView);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.wayIconArrow;
      ImageView wayIconArrow = (ImageView) ViewFinder.findChild(id, rootView);
      if (wayIconArrow == null) {
        break missingId;
      }

      id = R.id.wayIconContainer;
      FrameLayout wayIconContainer = (FrameLayout) ViewFinder.findChild(id, rootView);
      if (wayIconContainer == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups have succeeded; rootView is cast again for the root
      // field.
      return new PharmacyItemBinding((MaterialCardView) rootView, callButton, closeTimeTextView,
          districtText, linearLayout, openMapButton, pharmacyAddress, pharmacyDistance,
          pharmacyImage, pharmacyImageLayout, pharmacyItem, pharmacyLogoText, pharmacyName,
          phoneIcon, shareButton, wayIconArrow, wayIconContainer);
    }
    // Reports the full resource name of the failing id, then returns null instead of a card
    // binding.
    ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
