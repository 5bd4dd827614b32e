/*
 * Binds the fragment_nearest_mosques layout, whose root is a CoordinatorLayout holding two image
 * buttons, a fragment container and a recycler view. inflate creates the tree and hands its root
 * to bind. bind resolves the four children one by one in a fixed sequence and returns a binding
 * only when all four are found. At the first null it stops, reports that child's id name and
 * returns null, so later children are not looked up.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlemex.norlavik.namazmodule.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class FragmentNearestMosquesBinding implements ViewBinding {
  /**
   * Unlike most bindings here, the root type is CoordinatorLayout, and getRoot returns that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageButton getLocationButton;

  /**
   * The map is held as a FragmentContainerView. Any fragment inside it is reached through a
   * fragment manager, not through this binding.
   */
  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final RecyclerView mosquesRecyclerView;

  @NonNull
  public final AppCompatImageButton showListButton;

  private FragmentNearestMosquesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageButton getLocationButton, @NonNull FragmentContainerView map,
      @NonNull RecyclerView mosquesRecyclerView, @NonNull AppCompatImageButton showListButton) {
    this.rootView = rootView;
    this.getLocationButton = getLocationButton;
    this.map = map;
    this.mosquesRecyclerView = mosquesRecyclerView;
    this.showListButton = showListButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNearestMosquesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNearestMosquesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent. The parent
    // still supplies layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.fragment_nearest_mosques, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNearestMosquesBinding bind(@NonNull View rootView) {
    // On the first missing view, the block is left with its id for the error report.
    int id;
    missingId: {
      // Lookups run getLocationButton, map, mosquesRecyclerView, showListButton. Example: if map
      // and showListButton are both missing, only map is reported, because the block is left at
      // the second step.
      id = R.id.getLocationButton;
      // Casting a view of another type to AppCompatImageButton throws ClassCastException instead
      // of reaching the null check.
      AppCompatImageButton getLocationButton = (AppCompatImageButton) ViewFinder.find(id, rootView);
      if (getLocationButton == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = (FragmentContainerView) ViewFinder.find(id, rootView);
      if (map == null) {
        break missingId;
      }

      id = R.id.mosquesRecyclerView;
      RecyclerView mosquesRecyclerView = (RecyclerView) ViewFinder.find(id, rootView);
      if (mosquesRecyclerView == null) {
        break missingId;
      }

      id = R.id.showListButton;
      AppCompatImageButton showListButton = (AppCompatImageButton) ViewFinder.find(id, rootView);
      if (showListButton == null) {
        break missingId;
      }

      // rootView is cast to CoordinatorLayout. A root of another type makes this throw even after
      // every child is found.
      return new FragmentNearestMosquesBinding((CoordinatorLayout) rootView, getLocationButton, map,
          mosquesRecyclerView, showListButton);
    }
    // The reported text is the prefix followed by a package:id/name string for the id that failed.
    ErrorReporter.report("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
