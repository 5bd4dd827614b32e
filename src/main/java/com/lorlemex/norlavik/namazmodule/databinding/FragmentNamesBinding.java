/*
 * Exposes the fragment_names layout through a binding whose only child field is a recycler view.
 * inflate creates the layout and delegates to bind. bind makes one lookup by id and either wraps
 * the root with the found view or reports the missing id and returns null.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlemex.norlavik.namazmodule.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class FragmentNamesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView namesRecyclerview;

  private FragmentNamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView namesRecyclerview) {
    this.rootView = rootView;
    this.namesRecyclerview = namesRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNamesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attachToRoot stays false so the returned view
    // is the layout root.
    View root = inflater.inflate(R.layout.fragment_names, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNamesBinding bind(@NonNull View rootView) {
    // On the first missing view, the block is left with its id for the error report.
    int id;
    missingId: {
      // With one lookup, a failure always reports names_recyclerview.
      id = R.id.names_recyclerview;
      RecyclerView namesRecyclerview = (RecyclerView) ViewFinder.find(id, rootView);
      if (namesRecyclerview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new FragmentNamesBinding((ConstraintLayout) rootView, namesRecyclerview);
    }
    ErrorReporter.report("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
