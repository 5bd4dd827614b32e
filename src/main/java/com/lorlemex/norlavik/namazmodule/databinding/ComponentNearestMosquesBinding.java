/*
 * Binds the component_nearest_mosques layout: two ImageButtons and five MaterialTextViews under a
 * ConstraintLayout root. inflate loads the layout and passes its root to bind, which fetches each
 * of the seven ids in turn and calls the private constructor only once all are non-null. When a
 * lookup returns null, bind stops there, sends the id's resource name to ErrorReporter.report and
 * returns null, so the binding is built completely or not at all.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.lorlemex.norlavik.namazmodule.R;

import errors.ErrorReporter;

import androidx.viewbinding.ViewBinding;

import app.events.o_2;

public final class ComponentNearestMosquesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both buttons are plain ImageButtons, while the five text fields are MaterialTextViews; bind
   * casts each lookup to exactly these types.
   */
  @NonNull
  public final ImageButton allMosequesButton;

  @NonNull
  public final MaterialTextView carMinTextview;

  @NonNull
  public final MaterialTextView distanceTextview;

  @NonNull
  public final MaterialTextView mosquesNameTextview;

  @NonNull
  public final ImageButton navigationButton;

  @NonNull
  public final MaterialTextView titleTextview;

  @NonNull
  public final MaterialTextView walkMinTextview;

  private ComponentNearestMosquesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton allMosequesButton, @NonNull MaterialTextView carMinTextview,
      @NonNull MaterialTextView distanceTextview, @NonNull MaterialTextView mosquesNameTextview,
      @NonNull ImageButton navigationButton, @NonNull MaterialTextView titleTextview,
      @NonNull MaterialTextView walkMinTextview) {
    this.rootView = rootView;
    this.allMosequesButton = allMosequesButton;
    this.carMinTextview = carMinTextview;
    this.distanceTextview = distanceTextview;
    this.mosquesNameTextview = mosquesNameTextview;
    this.navigationButton = navigationButton;
    this.titleTextview = titleTextview;
    this.walkMinTextview = walkMinTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentNearestMosquesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater takes parent for layout params only; attaching happens in the addView call, so
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ComponentNearestMosquesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_nearest_mosques, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentNearestMosquesBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Seven lookups run in field order; if distance_textview and walk_min_textview are both
    // missing, the third lookup breaks out and distance_textview is reported, leaving the last
    // four untried.
    missingId: {
      id = R.id.all_moseques_button;
      ImageButton allMosequesButton = (ImageButton) o_2.g(id, rootView);
      if (allMosequesButton == null) {
        break missingId;
      }

      id = R.id.car_min_textview;
      MaterialTextView carMinTextview = (MaterialTextView) o_2.g(id, rootView);
      if (carMinTextview == null) {
        break missingId;
      }

      id = R.id.distance_textview;
      MaterialTextView distanceTextview = (MaterialTextView) o_2.g(id, rootView);
      if (distanceTextview == null) {
        break missingId;
      }

      id = R.id.mosques_name_textview;
      MaterialTextView mosquesNameTextview = (MaterialTextView) o_2.g(id, rootView);
      if (mosquesNameTextview == null) {
        break missingId;
      }

      id = R.id.navigation_button;
      ImageButton navigationButton = (ImageButton) o_2.g(id, rootView);
      if (navigationButton == null) {
        break missingId;
      }

      id = R.id.title_textview;
      MaterialTextView titleTextview = (MaterialTextView) o_2.g(id, rootView);
      if (titleTextview == null) {
        break missingId;
      }

      id = R.id.walk_min_textview;
      MaterialTextView walkMinTextview = (MaterialTextView) o_2.g(id, rootView);
      if (walkMinTextview == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root cast needs a ConstraintLayout top
      // view or it throws ClassCastException.
      return new ComponentNearestMosquesBinding((ConstraintLayout) rootView, allMosequesButton,
          carMinTextview, distanceTextview, mosquesNameTextview, navigationButton, titleTextview,
          walkMinTextview);
    }
    // Runs only after a break, so id names the first view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // Callers of bind and of both inflate overloads receive this null when any view is missing.
    return null;
  }
}
