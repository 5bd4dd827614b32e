/*
 * Binds the fragment_elifba layout, whose only required child is the RecyclerView rvElifBa under a
 * ConstraintLayout root. inflate creates the tree and bind looks up that one id. bind returns a
 * binding or, when the id is absent, reports its name and returns null.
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

public final class FragmentElifbaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvElifBa;

  private FragmentElifbaBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvElifBa) {
    this.rootView = rootView;
    this.rvElifBa = rvElifBa;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout_ attributes are ignored by LayoutInflater.
   */
  @NonNull
  public static FragmentElifbaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentElifbaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root rather than parent because attachment is done separately
    // with addView.
    View root = inflater.inflate(R.layout.fragment_elifba, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout, so it must be one.
   */
  public static FragmentElifbaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvElifBa;
      RecyclerView rvElifBa = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (rvElifBa == null) {
        break missingId;
      }

      return new FragmentElifbaBinding((ConstraintLayout) rootView, rvElifBa);
    }
    // With a single lookup, id can only be R.id.rvElifBa here.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
