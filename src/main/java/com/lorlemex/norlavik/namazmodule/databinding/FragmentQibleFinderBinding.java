/*
 * Binds the fragment_qible_finder layout, a ConstraintLayout root holding a plain divider view, a
 * TabLayout and a ViewPager2. inflate builds the views and hands the root to bind. bind finds the
 * divider, the tabs and the pager in that order and constructs the binding only when all three are
 * present. At the first null it reports that id's resource name and returns null.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lorlemex.norlavik.namazmodule.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class FragmentQibleFinderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so the layout may use any view class under divider_1.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The tab layout and the pager are stored side by side. Any link between them is made by code
   * that uses this binding.
   */
  private FragmentQibleFinderBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQibleFinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQibleFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, because attachToRoot is false and the returned view
    // must be the layout root.
    View root = inflater.inflate(R.layout.fragment_qible_finder, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQibleFinderBinding bind(@NonNull View rootView) {
    // On the first missing view, the block is left with its id for the error report.
    int id;
    missingId: {
      id = R.id.divider_1;
      // No cast is needed here, so any view type under divider_1 passes and only a null result
      // fails.
      View divider1 = ViewFinder.find(id, rootView);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // A view of another type under tabLayout throws ClassCastException instead of being
      // reported.
      TabLayout tabLayout = (TabLayout) ViewFinder.find(id, rootView);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only after the divider and the tabs are found. Example: with tabLayout missing,
      // the report names tabLayout and this lookup is skipped.
      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewFinder.find(id, rootView);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new FragmentQibleFinderBinding((ConstraintLayout) rootView, divider1, tabLayout,
          viewPager);
    }
    ErrorReporter.report("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
