/*
 * Wraps the views of the component_fast_access layout: a ConstraintLayout root holding a
 * RecyclerView and a MaterialTextView. Either inflate overload inflates the layout and hands the
 * root to bind, which looks up each child by id and calls the private constructor only when every
 * lookup returns a view. When one is missing, bind passes its resource name to
 * ErrorReporter.report and returns null, so callers of inflate or bind can receive null.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.lorlemex.norlavik.namazmodule.R;

import errors.ErrorReporter;

import androidx.viewbinding.ViewBinding;

import app.events.o_2;

public final class ComponentFastAccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fastAccessRecyclerview;

  @NonNull
  public final MaterialTextView titleTextview;

  private ComponentFastAccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fastAccessRecyclerview, @NonNull MaterialTextView titleTextview) {
    this.rootView = rootView;
    this.fastAccessRecyclerview = fastAccessRecyclerview;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFastAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only so it can build layout params; attaching is done below with
   * addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ComponentFastAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_fast_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFastAccessBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Views are checked in the order listed, and the first null one stops the search, so if both
    // are missing, fast_access_recyclerview is the one reported.
    missingId: {
      id = R.id.fast_access_recyclerview;
      RecyclerView fastAccessRecyclerview = (RecyclerView) o_2.g(id, rootView);
      if (fastAccessRecyclerview == null) {
        break missingId;
      }

      id = R.id.title_textview;
      MaterialTextView titleTextview = (MaterialTextView) o_2.g(id, rootView);
      if (titleTextview == null) {
        break missingId;
      }

      return new ComponentFastAccessBinding((ConstraintLayout) rootView, fastAccessRecyclerview,
          titleTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
