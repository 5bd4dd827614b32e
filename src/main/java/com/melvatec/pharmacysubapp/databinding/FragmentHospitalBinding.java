/*
 * Wraps the views of the hospital screen layout in one object, so code can reach the toolbar, map
 * container, hospital list, permission cards and error views through typed fields. The static
 * inflate methods build the layout and hand its root to bind, which looks up each required child
 * by resource ID, one at a time, in a fixed order. If every lookup succeeds, bind passes all the
 * views to the private constructor. If one is absent, the search stops at that ID and its resource
 * name is reported instead.
 */
package com.melvatec.pharmacysubapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.melvatec.pharmacysubapp.R;

import app.events.ViewFinder;

import errors.ErrorReporter;

/**
 * Implements ViewBinding, so getRoot returns the outermost view, which a fragment can return as
 * its content view.
 */
public final class FragmentHospitalBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, typed as CoordinatorLayout, which is
   * the type bind casts the inflated root to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * These public fields are final and set once by the constructor, so a binding always points at
   * the views found during its own bind call; inflating again yields a new binding rather than
   * updating these references.
   */
  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView closeMap;

  @NonNull
  public final CircularProgressIndicator districtProgressBar;

  @NonNull
  public final LinearLayout floatingActionsContainer;

  @NonNull
  public final ImageButton getLocationButton;

  @NonNull
  public final RecyclerView hospitalRecyclerView;

  @NonNull
  public final RelativeLayout locationChangeLayout;

  @NonNull
  public final CardView locationPermissionCard;

  @NonNull
  public final CardView locationSystemPermissionCard;

  @NonNull
  public final ImageView logoMap;

  /**
   * A FragmentContainerView, so the map is a child fragment placed in this slot rather than a
   * plain view this binding draws itself.
   */
  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final RelativeLayout mapLayout;

  @NonNull
  public final RelativeLayout networkErrorLayout;

  @NonNull
  public final AppCompatButton permissionButton;

  @NonNull
  public final TextView permissionMessage;

  @NonNull
  public final TextView permissionTitle;

  @NonNull
  public final ImageView pin;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RelativeLayout showListButton;

  @NonNull
  public final ImageView sponsorImage;

  @NonNull
  public final ImageButton systemCloseButton;

  @NonNull
  public final AppCompatButton systemPermissionButton;

  @NonNull
  public final TextView systemPermissionMessage;

  @NonNull
  public final TextView systemPermissionTitle;

  @NonNull
  public final TextView textviewSelectedDistrictName;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so the only way to obtain an instance is bind, directly or through inflate. The
   * parameter order must match the argument order in bind's constructor call, since many
   * parameters share a type and a swap would still compile.
   */
  private FragmentHospitalBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout adLayout, @NonNull AppBarLayout appbarLayout,
      @NonNull ImageButton closeButton, @NonNull ImageView closeMap,
      @NonNull CircularProgressIndicator districtProgressBar,
      @NonNull LinearLayout floatingActionsContainer, @NonNull ImageButton getLocationButton,
      @NonNull RecyclerView hospitalRecyclerView, @NonNull RelativeLayout locationChangeLayout,
      @NonNull CardView locationPermissionCard, @NonNull CardView locationSystemPermissionCard,
      @NonNull ImageView logoMap, @NonNull FragmentContainerView map,
      @NonNull RelativeLayout mapLayout, @NonNull RelativeLayout networkErrorLayout,
      @NonNull AppCompatButton permissionButton, @NonNull TextView permissionMessage,
      @NonNull TextView permissionTitle, @NonNull ImageView pin, @NonNull RelativeLayout rlToolbar,
      @NonNull RelativeLayout showListButton, @NonNull ImageView sponsorImage,
      @NonNull ImageButton systemCloseButton, @NonNull AppCompatButton systemPermissionButton,
      @NonNull TextView systemPermissionMessage, @NonNull TextView systemPermissionTitle,
      @NonNull TextView textviewSelectedDistrictName, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.appbarLayout = appbarLayout;
    this.closeButton = closeButton;
    this.closeMap = closeMap;
    this.districtProgressBar = districtProgressBar;
    this.floatingActionsContainer = floatingActionsContainer;
    this.getLocationButton = getLocationButton;
    this.hospitalRecyclerView = hospitalRecyclerView;
    this.locationChangeLayout = locationChangeLayout;
    this.locationPermissionCard = locationPermissionCard;
    this.locationSystemPermissionCard = locationSystemPermissionCard;
    this.logoMap = logoMap;
    this.map = map;
    this.mapLayout = mapLayout;
    this.networkErrorLayout = networkErrorLayout;
    this.permissionButton = permissionButton;
    this.permissionMessage = permissionMessage;
    this.permissionTitle = permissionTitle;
    this.pin = pin;
    this.rlToolbar = rlToolbar;
    this.showListButton = showListButton;
    this.sponsorImage = sponsorImage;
    this.systemCloseButton = systemCloseButton;
    this.systemPermissionButton = systemPermissionButton;
    this.systemPermissionMessage = systemPermissionMessage;
    this.systemPermissionTitle = systemPermissionTitle;
    this.textviewSelectedDistrictName = textviewSelectedDistrictName;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same CoordinatorLayout that bind received, not a copy or a parent.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached layout with no parent, for callers that will attach the root themselves,
   * such as a fragment returning it as its view.
   */
  @NonNull
  public static FragmentHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, a non-null parent is needed, because the parent is used to add
   * the root after inflation.
   */
  @NonNull
  public static FragmentHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. With true, LayoutInflater returns the
    // parent rather than the layout root, and bind needs the layout root to cast to
    // CoordinatorLayout and search from.
    View root = inflater.inflate(R.layout.fragment_hospital, parent, false);
    // Attaches by hand after inflation, so the parent gains the root view while bind still
    // receives the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can wrap an already inflated hierarchy as well as one made by inflate. rootView must be a
   * CoordinatorLayout, or the cast before the constructor call throws ClassCastException.
   */
  @NonNull
  public static FragmentHospitalBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed, which the reporting code below reads.
    int id;
    // Each failed lookup breaks out of this block and skips the return inside it, reaching the
    // missing-view reporting after it. Lookups run in field order, so only the first missing ID is
    // reported and later ones are never checked.
    missingId: {
      // Each step assigns id before its lookup, so id always names the view currently being
      // searched for.
      id = R.id.adLayout;
      // Each cast assumes the view carrying this ID has the declared class; a view of another
      // class causes a ClassCastException rather than the missing-view report.
      LinearLayout adLayout = (LinearLayout) ViewFinder.findView(id, rootView);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = (AppBarLayout) ViewFinder.findView(id, rootView);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = (ImageButton) ViewFinder.findView(id, rootView);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.close_map;
      ImageView closeMap = (ImageView) ViewFinder.findView(id, rootView);
      if (closeMap == null) {
        break missingId;
      }

      id = R.id.districtProgressBar;
      CircularProgressIndicator districtProgressBar = (CircularProgressIndicator) ViewFinder.findView(id, rootView);
      if (districtProgressBar == null) {
        break missingId;
      }

      id = R.id.floatingActionsContainer;
      LinearLayout floatingActionsContainer = (LinearLayout) ViewFinder.findView(id, rootView);
      if (floatingActionsContainer == null) {
        break missingId;
      }

      id = R.id.getLocationButton;
      ImageButton getLocationButton = (ImageButton) ViewFinder.findView(id, rootView);
      if (getLocationButton == null) {
        break missingId;
      }

      id = R.id.hospitalRecyclerView;
      RecyclerView hospitalRecyclerView = (RecyclerView) ViewFinder.findView(id, rootView);
      if (hospitalRecyclerView == null) {
        break missingId;
      }

      id = R.id.location_change_layout;
      RelativeLayout locationChangeLayout = (RelativeLayout) ViewFinder.findView(id, rootView);
      if (locationChangeLayout == null) {
        break missingId;
      }

      id = R.id.location_permission_card;
      CardView locationPermissionCard = (CardView) ViewFinder.findView(id, rootView);
      if (locationPermissionCard == null) {
        break missingId;
      }

      id = R.id.location_system_permission_card;
      CardView locationSystemPermissionCard = (CardView) ViewFinder.findView(id, rootView);
      if (locationSystemPermissionCard == null) {
        break missingId;
      }

      id = R.id.logo_map;
      ImageView logoMap = (ImageView) ViewFinder.findView(id, rootView);
      if (logoMap == null) {
        break missingId;
      }

      // The lookup for the map container follows the same rule as the others: a null result ends
      // the search here.
      id = R.id.map;
      FragmentContainerView map = (FragmentContainerView) ViewFinder.findView(id, rootView);
      if (map == null) {
        break missingId;
      }

      id = R.id.mapLayout;
      RelativeLayout mapLayout = (RelativeLayout) ViewFinder.findView(id, rootView);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.networkErrorLayout;
      RelativeLayout networkErrorLayout = (RelativeLayout) ViewFinder.findView(id, rootView);
      if (networkErrorLayout == null) {
        break missingId;
      }

      id = R.id.permission_button;
      AppCompatButton permissionButton = (AppCompatButton) ViewFinder.findView(id, rootView);
      if (permissionButton == null) {
        break missingId;
      }

      id = R.id.permission_message;
      TextView permissionMessage = (TextView) ViewFinder.findView(id, rootView);
      if (permissionMessage == null) {
        break missingId;
      }

      id = R.id.permission_title;
      TextView permissionTitle = (TextView) ViewFinder.findView(id, rootView);
      if (permissionTitle == null) {
        break missingId;
      }

      id = R.id.pin;
      ImageView pin = (ImageView) ViewFinder.findView(id, rootView);
      if (pin == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = (RelativeLayout) ViewFinder.findView(id, rootView);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.showListButton;
      RelativeLayout showListButton = (RelativeLayout) ViewFinder.findView(id, rootView);
      if (showListButton == null) {
        break missingId;
      }

      id = R.id.sponsorImage;
      ImageView sponsorImage = (ImageView) ViewFinder.findView(id, rootView);
      if (sponsorImage == null) {
        break missingId;
      }

      id = R.id.system_close_button;
      ImageButton systemCloseButton = (ImageButton) ViewFinder.findView(id, rootView);
      if (systemCloseButton == null) {
        break missingId;
      }

      id = R.id.system_permission_button;
      AppCompatButton systemPermissionButton = (AppCompatButton) ViewFinder.findView(id, rootView);
      if (systemPermissionButton == null) {
        break missingId;
      }

      id = R.id.system_permission_message;
      TextView systemPermissionMessage = (TextView) ViewFinder.findView(id, rootView);
      if (systemPermissionMessage == null) {
        break missingId;
      }

      id = R.id.system_permission_title;
      TextView systemPermissionTitle = (TextView) ViewFinder.findView(id, rootView);
      if (systemPermissionTitle == null) {
        break missingId;
      }

      id = R.id.textview_selected_district_name;
      TextView textviewSelectedDistrictName = (TextView) ViewFinder.findView(id, rootView);
      if (textviewSelectedDistrictName == null) {
        break missingId;
      }

      // Last required view; passing this check means all 28 child lookups found a view.
      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findView(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is a view found under rootView.
      return new FragmentHospitalBinding((CoordinatorLayout) rootView, adLayout, appbarLayout,
          closeButton, closeMap, districtProgressBar, floatingActionsContainer, getLocationButton,
          hospitalRecyclerView, locationChangeLayout, locationPermissionCard,
          locationSystemPermissionCard, logoMap, map, mapLayout, networkErrorLayout, permissionButton,
          permissionMessage, permissionTitle, pin, rlToolbar, showListButton, sponsorImage,
          systemCloseButton, systemPermissionButton, systemPermissionMessage, systemPermissionTitle,
          textviewSelectedDistrictName, toolbar);
    }
    // Converts the numeric ID into its full resource name, in the form package:id/name. For
    // example, if the toolbar is absent, id still holds R.id.toolbar, and the message ends with
    // com.melvatec.pharmacysubapp:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Hands the message to ErrorReporter rather than throwing it here, so control continues to the
    // return below.
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // Returns null, so callers of bind and of both inflate methods receive no binding when a
    // required view is missing.
    return null;
  }
}
