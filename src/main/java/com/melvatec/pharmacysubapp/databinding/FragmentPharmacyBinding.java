/*
 * Binds the fragment_pharmacy layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_pharmacy and hands its root to bind. bind looks up thirty-six child views by
 * ID through ViewFinder.find and casts each one to its field's widget class. Only when every
 * lookup yields a view does bind call the private constructor, so every public field of a returned
 * binding is set and final. The first null lookup ends the search, its resource name goes to
 * ErrorReporter.report, and null comes back in place of a binding.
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
 * Holds one final reference per looked-up view plus the root, so callers reach views through
 * fields instead of repeated lookups.
 */
public final class FragmentPharmacyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows ViewBinding's View return type to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is assigned once in the constructor from the view bind found under the
   * matching ID; adLayout comes from R.id.adLayout.
   */
  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final LinearLayout allPharmaciesButton;

  @NonNull
  public final ImageView allPharmaciesIcon;

  @NonNull
  public final TextView allPharmaciesText;

  @NonNull
  public final AppBarLayout appbarLayout;

  /**
   * Field names are camelCase forms of the IDs, so closeButton is found under R.id.close_button
   * and closeMap under R.id.close_map.
   */
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView closeMap;

  /**
   * Typed as the Material CircularProgressIndicator, so the view under R.id.districtProgressBar
   * must be that class or bind's cast throws.
   */
  @NonNull
  public final CircularProgressIndicator districtProgressBar;

  @NonNull
  public final LinearLayout dutyPharmaciesButton;

  @NonNull
  public final ImageView dutyPharmaciesIcon;

  @NonNull
  public final TextView dutyPharmaciesText;

  @NonNull
  public final LinearLayout floatingActionsContainer;

  @NonNull
  public final ImageButton getLocationButton;

  /**
   * Looked up under R.id.location_change_layout; the two permission cards below likewise come from
   * snake_case IDs.
   */
  @NonNull
  public final RelativeLayout locationChangeLayout;

  @NonNull
  public final CardView locationPermissionCard;

  @NonNull
  public final CardView locationSystemPermissionCard;

  @NonNull
  public final ImageView logoMap;

  /**
   * Holds the FragmentContainerView found under R.id.map, cast like every other view in bind.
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
  public final RecyclerView pharmacyRecyclerView;

  @NonNull
  public final LinearLayout pharmacyToggleGroup;

  @NonNull
  public final ImageView pin;

  /**
   * Looked up under R.id.rl_toolbar and kept under that name; the MaterialToolbar in the field
   * toolbar is a separate view under R.id.toolbar.
   */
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
  public final RelativeLayout tabLayoutContainer;

  /**
   * Looked up under R.id.textview_selected_district_name.
   */
  @NonNull
  public final TextView textviewSelectedDistrictName;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so a binding can only come from bind after every view has passed its null check. The
   * parameter order must match the call at the end of bind. Many parameters share a type
   * (TextView, ImageView, RelativeLayout), so swapping two of them would still compile and
   * silently wire fields to the wrong views.
   */
  private FragmentPharmacyBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull LinearLayout allPharmaciesButton, @NonNull ImageView allPharmaciesIcon,
      @NonNull TextView allPharmaciesText, @NonNull AppBarLayout appbarLayout,
      @NonNull ImageButton closeButton, @NonNull ImageView closeMap,
      @NonNull CircularProgressIndicator districtProgressBar,
      @NonNull LinearLayout dutyPharmaciesButton, @NonNull ImageView dutyPharmaciesIcon,
      @NonNull TextView dutyPharmaciesText, @NonNull LinearLayout floatingActionsContainer,
      @NonNull ImageButton getLocationButton, @NonNull RelativeLayout locationChangeLayout,
      @NonNull CardView locationPermissionCard, @NonNull CardView locationSystemPermissionCard,
      @NonNull ImageView logoMap, @NonNull FragmentContainerView map,
      @NonNull RelativeLayout mapLayout, @NonNull RelativeLayout networkErrorLayout,
      @NonNull AppCompatButton permissionButton, @NonNull TextView permissionMessage,
      @NonNull TextView permissionTitle, @NonNull RecyclerView pharmacyRecyclerView,
      @NonNull LinearLayout pharmacyToggleGroup, @NonNull ImageView pin,
      @NonNull RelativeLayout rlToolbar, @NonNull RelativeLayout showListButton,
      @NonNull ImageView sponsorImage, @NonNull ImageButton systemCloseButton,
      @NonNull AppCompatButton systemPermissionButton, @NonNull TextView systemPermissionMessage,
      @NonNull TextView systemPermissionTitle, @NonNull RelativeLayout tabLayoutContainer,
      @NonNull TextView textviewSelectedDistrictName, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.allPharmaciesButton = allPharmaciesButton;
    this.allPharmaciesIcon = allPharmaciesIcon;
    this.allPharmaciesText = allPharmaciesText;
    this.appbarLayout = appbarLayout;
    this.closeButton = closeButton;
    this.closeMap = closeMap;
    this.districtProgressBar = districtProgressBar;
    this.dutyPharmaciesButton = dutyPharmaciesButton;
    this.dutyPharmaciesIcon = dutyPharmaciesIcon;
    this.dutyPharmaciesText = dutyPharmaciesText;
    this.floatingActionsContainer = floatingActionsContainer;
    this.getLocationButton = getLocationButton;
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
    this.pharmacyRecyclerView = pharmacyRecyclerView;
    this.pharmacyToggleGroup = pharmacyToggleGroup;
    this.pin = pin;
    this.rlToolbar = rlToolbar;
    this.showListButton = showListButton;
    this.sponsorImage = sponsorImage;
    this.systemCloseButton = systemCloseButton;
    this.systemPermissionButton = systemPermissionButton;
    this.systemPermissionMessage = systemPermissionMessage;
    this.systemPermissionTitle = systemPermissionTitle;
    this.tabLayoutContainer = tabLayoutContainer;
    this.textviewSelectedDistrictName = textviewSelectedDistrictName;
    this.toolbar = toolbar;
  }

  /**
   * Returns the view that was passed to bind, typed as CoordinatorLayout; no lookup happens here.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no LayoutParams from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static FragmentPharmacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; when attachToParent is true the new root is also added to
   * parent.
   */
  @NonNull
  public static FragmentPharmacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater returns the parent
    // rather than the layout root when it attaches, and bind needs the layout's own root. Passing
    // parent still lets the inflater build fitting LayoutParams.
    View root = inflater.inflate(R.layout.fragment_pharmacy, parent, false);
    // attachToParent set to true with a null parent leads to addView being called on null, so that
    // combination needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns bind's result unchanged, so a missing view makes inflate return null as well.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. On success it is cast to CoordinatorLayout, and any
   * other root class throws ClassCastException. Each found view is also cast to its field type, so
   * an ID sitting on a different widget class throws instead of being reported.
   */
  @NonNull
  public static FragmentPharmacyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID goes into the error message.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the reporting
    // code with a single break; only the return inside the block leaves with a binding.
    missingId: {
      id = R.id.adLayout;
      // The cast runs before the null check; a null result passes the cast, so only a view of the
      // wrong class fails at this step.
      LinearLayout adLayout = (LinearLayout) ViewFinder.find(id, rootView);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.allPharmaciesButton;
      LinearLayout allPharmaciesButton = (LinearLayout) ViewFinder.find(id, rootView);
      if (allPharmaciesButton == null) {
        break missingId;
      }

      id = R.id.allPharmaciesIcon;
      ImageView allPharmaciesIcon = (ImageView) ViewFinder.find(id, rootView);
      if (allPharmaciesIcon == null) {
        break missingId;
      }

      id = R.id.allPharmaciesText;
      TextView allPharmaciesText = (TextView) ViewFinder.find(id, rootView);
      if (allPharmaciesText == null) {
        break missingId;
      }

      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = (AppBarLayout) ViewFinder.find(id, rootView);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = (ImageButton) ViewFinder.find(id, rootView);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.close_map;
      ImageView closeMap = (ImageView) ViewFinder.find(id, rootView);
      if (closeMap == null) {
        break missingId;
      }

      id = R.id.districtProgressBar;
      CircularProgressIndicator districtProgressBar = (CircularProgressIndicator) ViewFinder.find(id, rootView);
      if (districtProgressBar == null) {
        break missingId;
      }

      id = R.id.dutyPharmaciesButton;
      LinearLayout dutyPharmaciesButton = (LinearLayout) ViewFinder.find(id, rootView);
      if (dutyPharmaciesButton == null) {
        break missingId;
      }

      id = R.id.dutyPharmaciesIcon;
      ImageView dutyPharmaciesIcon = (ImageView) ViewFinder.find(id, rootView);
      if (dutyPharmaciesIcon == null) {
        break missingId;
      }

      id = R.id.dutyPharmaciesText;
      TextView dutyPharmaciesText = (TextView) ViewFinder.find(id, rootView);
      if (dutyPharmaciesText == null) {
        break missingId;
      }

      id = R.id.floatingActionsContainer;
      LinearLayout floatingActionsContainer = (LinearLayout) ViewFinder.find(id, rootView);
      if (floatingActionsContainer == null) {
        break missingId;
      }

      id = R.id.getLocationButton;
      ImageButton getLocationButton = (ImageButton) ViewFinder.find(id, rootView);
      if (getLocationButton == null) {
        break missingId;
      }

      id = R.id.location_change_layout;
      RelativeLayout locationChangeLayout = (RelativeLayout) ViewFinder.find(id, rootView);
      if (locationChangeLayout == null) {
        break missingId;
      }

      id = R.id.location_permission_card;
      CardView locationPermissionCard = (CardView) ViewFinder.find(id, rootView);
      if (locationPermissionCard == null) {
        break missingId;
      }

      id = R.id.location_system_permission_card;
      CardView locationSystemPermissionCard = (CardView) ViewFinder.find(id, rootView);
      if (locationSystemPermissionCard == null) {
        break missingId;
      }

      id = R.id.logo_map;
      ImageView logoMap = (ImageView) ViewFinder.find(id, rootView);
      if (logoMap == null) {
        break missingId;
      }

      id = R.id.map;
      // A FragmentContainerView is cast and checked like any plain view here.
      FragmentContainerView map = (FragmentContainerView) ViewFinder.find(id, rootView);
      if (map == null) {
        break missingId;
      }

      id = R.id.mapLayout;
      RelativeLayout mapLayout = (RelativeLayout) ViewFinder.find(id, rootView);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.networkErrorLayout;
      RelativeLayout networkErrorLayout = (RelativeLayout) ViewFinder.find(id, rootView);
      if (networkErrorLayout == null) {
        break missingId;
      }

      id = R.id.permission_button;
      AppCompatButton permissionButton = (AppCompatButton) ViewFinder.find(id, rootView);
      if (permissionButton == null) {
        break missingId;
      }

      id = R.id.permission_message;
      TextView permissionMessage = (TextView) ViewFinder.find(id, rootView);
      if (permissionMessage == null) {
        break missingId;
      }

      id = R.id.permission_title;
      TextView permissionTitle = (TextView) ViewFinder.find(id, rootView);
      if (permissionTitle == null) {
        break missingId;
      }

      id = R.id.pharmacyRecyclerView;
      // The RecyclerView is only found here; nothing in bind sets an adapter or layout manager on
      // it.
      RecyclerView pharmacyRecyclerView = (RecyclerView) ViewFinder.find(id, rootView);
      if (pharmacyRecyclerView == null) {
        break missingId;
      }

      id = R.id.pharmacyToggleGroup;
      LinearLayout pharmacyToggleGroup = (LinearLayout) ViewFinder.find(id, rootView);
      if (pharmacyToggleGroup == null) {
        break missingId;
      }

      id = R.id.pin;
      ImageView pin = (ImageView) ViewFinder.find(id, rootView);
      if (pin == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = (RelativeLayout) ViewFinder.find(id, rootView);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.showListButton;
      RelativeLayout showListButton = (RelativeLayout) ViewFinder.find(id, rootView);
      if (showListButton == null) {
        break missingId;
      }

      id = R.id.sponsorImage;
      ImageView sponsorImage = (ImageView) ViewFinder.find(id, rootView);
      if (sponsorImage == null) {
        break missingId;
      }

      id = R.id.system_close_button;
      ImageButton systemCloseButton = (ImageButton) ViewFinder.find(id, rootView);
      if (systemCloseButton == null) {
        break missingId;
      }

      id = R.id.system_permission_button;
      AppCompatButton systemPermissionButton = (AppCompatButton) ViewFinder.find(id, rootView);
      if (systemPermissionButton == null) {
        break missingId;
      }

      id = R.id.system_permission_message;
      TextView systemPermissionMessage = (TextView) ViewFinder.find(id, rootView);
      if (systemPermissionMessage == null) {
        break missingId;
      }

      id = R.id.system_permission_title;
      TextView systemPermissionTitle = (TextView) ViewFinder.find(id, rootView);
      if (systemPermissionTitle == null) {
        break missingId;
      }

      id = R.id.tabLayoutContainer;
      RelativeLayout tabLayoutContainer = (RelativeLayout) ViewFinder.find(id, rootView);
      if (tabLayoutContainer == null) {
        break missingId;
      }

      id = R.id.textview_selected_district_name;
      TextView textviewSelectedDistrictName = (TextView) ViewFinder.find(id, rootView);
      if (textviewSelectedDistrictName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Last of the thirty-six lookups; passing this check means every field argument below is
      // non-null.
      MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.find(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments follow the same order as the lookups and the constructor's parameters. Keep all
      // three in step when adding or removing a view.
      return new FragmentPharmacyBinding((CoordinatorLayout) rootView, adLayout,
          allPharmaciesButton, allPharmaciesIcon, allPharmaciesText, appbarLayout, closeButton,
          closeMap, districtProgressBar, dutyPharmaciesButton, dutyPharmaciesIcon,
          dutyPharmaciesText, floatingActionsContainer, getLocationButton, locationChangeLayout,
          locationPermissionCard, locationSystemPermissionCard, logoMap, map, mapLayout,
          networkErrorLayout, permissionButton, permissionMessage, permissionTitle,
          pharmacyRecyclerView, pharmacyToggleGroup, pin, rlToolbar, showListButton, sponsorImage,
          systemCloseButton, systemPermissionButton, systemPermissionMessage, systemPermissionTitle,
          tabLayoutContainer, textviewSelectedDistrictName, toolbar);
    }
    // getResourceName gives the "package:type/entry" form. For example, a missing first view reads
    // "Missing required view with ID: com.melvatec.pharmacysubapp:id/adLayout".
    ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Reached only through a break, after ErrorReporter.report has been called with the failing
    // ID's name. If report returns, bind yields null instead of a binding.
    return null;
  }
}
