/*
 * Binds the fragment_hadis layout, a ConstraintLayout root holding the RecyclerView
 * hadis_recyclerview. inflate creates the tree and passes the root to bind. bind returns a binding
 * when that view is found; otherwise it reports the id and returns null.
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

public final class FragmentHadisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView hadisRecyclerview;

  private FragmentHadisBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView hadisRecyclerview) {
    this.rootView = rootView;
    this.hadisRecyclerview = hadisRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHadisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHadisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root, not the parent. addView below
    // handles attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hadis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout. The root is cast to ConstraintLayout, so passing
   * a view of another type throws ClassCastException.
   */
  public static FragmentHadisBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hadis_recyclerview;
      RecyclerView hadisRecyclerview = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (hadisRecyclerview == null) {
        break missingId;
      }

      return new FragmentHadisBinding((ConstraintLayout) rootView, hadisRecyclerview);
    }
    // id can only be hadis_recyclerview here, and its resource name goes into the message given to
    // ErrorReporter.report.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
