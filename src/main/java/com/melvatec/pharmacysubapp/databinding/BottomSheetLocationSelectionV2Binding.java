/*
 * Binds the views of the bottom_sheet_location_selection_v2 layout to typed final fields. Both
 * inflate overloads build the tree and hand its root to bind. bind looks up sixteen child views by
 * id in a fixed order, checking each before the next, and builds the binding only when every one
 * is found. The first failed lookup ends the search and its resource name goes to ErrorReporter.
 * The field list, constructor parameters, lookups and the final constructor call all follow the
 * same order, and a new view has to be added to all four.
 */
package com.melvatec.pharmacysubapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.melvatec.pharmacysubapp.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class BottomSheetLocationSelectionV2Binding implements ViewBinding {
  /**
   * Root of the layout, typed as ConstraintLayout by the cast in bind. It is separate from the
   * looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomSheetContainer;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final CircularProgressIndicator districtProgressBar;

  /**
   * Both this and permissionLayout are RelativeLayouts, so the casts cannot catch their ids being
   * swapped in the layout. Only the id tells them apart.
   */
  @NonNull
  public final RelativeLayout havePermissionLayout;

  /**
   * The name matches the layout id imageView2 and is used as it stands.
   */
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout locationTextLayout;

  @NonNull
  public final TextView locationTextView;

  @NonNull
  public final RelativeLayout permissionLayout;

  @NonNull
  public final LinearLayout savedLocationListLayout;

  @NonNull
  public final RecyclerView savedLocationsRecyclerView;

  @NonNull
  public final MaterialCardView searchContainer;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final MaterialCardView searchListCardView;

  @NonNull
  public final RecyclerView searchRecyclerView;

  /**
   * The arguments are matched by position only. Many share a type: two ImageButtons, two
   * RelativeLayouts, two LinearLayouts, two MaterialCardViews and two RecyclerViews. Reordering
   * them compiles but binds the wrong views.
   */
  private BottomSheetLocationSelectionV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomSheetContainer, @NonNull ImageView checkbox,
      @NonNull ImageButton clearButton, @NonNull ImageButton closeButton,
      @NonNull CircularProgressIndicator districtProgressBar,
      @NonNull RelativeLayout havePermissionLayout, @NonNull ImageView imageView2,
      @NonNull LinearLayout locationTextLayout, @NonNull TextView locationTextView,
      @NonNull RelativeLayout permissionLayout, @NonNull LinearLayout savedLocationListLayout,
      @NonNull RecyclerView savedLocationsRecyclerView,
      @NonNull MaterialCardView searchContainer, @NonNull EditText searchEditText,
      @NonNull MaterialCardView searchListCardView, @NonNull RecyclerView searchRecyclerView) {
    this.rootView = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.checkbox = checkbox;
    this.clearButton = clearButton;
    this.closeButton = closeButton;
    this.districtProgressBar = districtProgressBar;
    this.havePermissionLayout = havePermissionLayout;
    this.imageView2 = imageView2;
    this.locationTextLayout = locationTextLayout;
    this.locationTextView = locationTextView;
    this.permissionLayout = permissionLayout;
    this.savedLocationListLayout = savedLocationListLayout;
    this.savedLocationsRecyclerView = savedLocationsRecyclerView;
    this.searchContainer = searchContainer;
    this.searchEditText = searchEditText;
    this.searchListCardView = searchListCardView;
    this.searchRecyclerView = searchRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLocationSelectionV2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLocationSelectionV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and attachment is left to
    // the check below. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_location_selection_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLocationSelectionV2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // The lookup order decides which id is reported when several are absent. If both checkbox and
    // searchEditText are missing, checkbox is reported because its check comes second and the
    // block exits there.
    missingId: {
      id = R.id.bottomSheetContainer;
      FrameLayout bottomSheetContainer = (FrameLayout) ViewFinder.find(id, rootView);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = (ImageView) ViewFinder.find(id, rootView);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.clearButton;
      ImageButton clearButton = (ImageButton) ViewFinder.find(id, rootView);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = (ImageButton) ViewFinder.find(id, rootView);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.districtProgressBar;
      // A cast that does not match the view's class throws ClassCastException rather than leading
      // to the report below. Only a null result reaches the report.
      CircularProgressIndicator districtProgressBar =
          (CircularProgressIndicator) ViewFinder.find(id, rootView);
      if (districtProgressBar == null) {
        break missingId;
      }

      id = R.id.havePermissionLayout;
      RelativeLayout havePermissionLayout = (RelativeLayout) ViewFinder.find(id, rootView);
      if (havePermissionLayout == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) ViewFinder.find(id, rootView);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.locationTextLayout;
      LinearLayout locationTextLayout = (LinearLayout) ViewFinder.find(id, rootView);
      if (locationTextLayout == null) {
        break missingId;
      }

      id = R.id.locationTextView;
      TextView locationTextView = (TextView) ViewFinder.find(id, rootView);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.permissionLayout;
      RelativeLayout permissionLayout = (RelativeLayout) ViewFinder.find(id, rootView);
      if (permissionLayout == null) {
        break missingId;
      }

      id = R.id.savedLocationListLayout;
      LinearLayout savedLocationListLayout = (LinearLayout) ViewFinder.find(id, rootView);
      if (savedLocationListLayout == null) {
        break missingId;
      }

      id = R.id.savedLocationsRecyclerView;
      RecyclerView savedLocationsRecyclerView = (RecyclerView) ViewFinder.find(id, rootView);
      if (savedLocationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      MaterialCardView searchContainer = (MaterialCardView) ViewFinder.find(id, rootView);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = (EditText) ViewFinder.find(id, rootView);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchListCardView;
      MaterialCardView searchListCardView = (MaterialCardView) ViewFinder.find(id, rootView);
      if (searchListCardView == null) {
        break missingId;
      }

      id = R.id.searchRecyclerView;
      RecyclerView searchRecyclerView = (RecyclerView) ViewFinder.find(id, rootView);
      if (searchRecyclerView == null) {
        break missingId;
      }

      // The root cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // here, after all sixteen lookups have succeeded.
      return new BottomSheetLocationSelectionV2Binding((ConstraintLayout) rootView,
          bottomSheetContainer, checkbox, clearButton, closeButton, districtProgressBar,
          havePermissionLayout, imageView2, locationTextLayout, locationTextView, permissionLayout,
          savedLocationListLayout, savedLocationsRecyclerView, searchContainer, searchEditText,
          searchListCardView, searchRecyclerView);
    }
    // By this point, id holds the last value assigned before the break, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
