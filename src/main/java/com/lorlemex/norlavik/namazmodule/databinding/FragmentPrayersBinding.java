/*
 * Wraps the fragment_prayers layout in a binding that exposes only its ConstraintLayout root and
 * no child views. inflate creates the layout and passes the root to bind. bind makes no id
 * lookups: it reports a null root through ErrorReporter and returns null, and otherwise wraps the
 * root.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlemex.norlavik.namazmodule.R;

import androidx.viewbinding.ViewBinding;

import errors.ErrorReporter;

public final class FragmentPrayersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentPrayersBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrayersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself. Attaching, if requested,
    // happens below.
    View root = inflater.inflate(R.layout.fragment_prayers, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrayersBinding bind(@NonNull View rootView) {
    // This is the only check bind makes, since the layout has no required child views. The report
    // text is the literal word rootView, not a resource name.
    if (rootView == null) {
      ErrorReporter.report("rootView");
      return null;
    }

    // A non-null root that is not a ConstraintLayout throws ClassCastException here.
    return new FragmentPrayersBinding((ConstraintLayout) rootView);
  }
}
