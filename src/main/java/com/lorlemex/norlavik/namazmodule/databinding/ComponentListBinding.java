/*
 * Binds the component_list layout: a ConstraintLayout root with a RecyclerView and two
 * AppCompatTextViews. inflate creates the layout and passes its root to bind, which finds the
 * three views by id in turn and builds the binding only when all exist; otherwise it reports the
 * missing id's resource name to ErrorReporter.report and returns null.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlemex.norlavik.namazmodule.R;

import errors.ErrorReporter;

import androidx.viewbinding.ViewBinding;

import app.events.o_2;

public final class ComponentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView allButton;

  @NonNull
  public final RecyclerView listRecyclerview;

  @NonNull
  public final AppCompatTextView title;

  private ComponentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView allButton, @NonNull RecyclerView listRecyclerview,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.allButton = allButton;
    this.listRecyclerview = listRecyclerview;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the root is added with parent.addView after
   * inflating with attach false.
   */
  @NonNull
  public static ComponentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // The three ids are tried as listed, so a layout lacking both list_recyclerview and title
    // yields an error naming list_recyclerview.
    missingId: {
      id = R.id.all_button;
      AppCompatTextView allButton = (AppCompatTextView) o_2.g(id, rootView);
      if (allButton == null) {
        break missingId;
      }

      id = R.id.list_recyclerview;
      RecyclerView listRecyclerview = (RecyclerView) o_2.g(id, rootView);
      if (listRecyclerview == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) o_2.g(id, rootView);
      if (title == null) {
        break missingId;
      }

      return new ComponentListBinding((ConstraintLayout) rootView, allButton, listRecyclerview,
          title);
    }
    // id still holds the value set just before the failing lookup, which is why each step assigns
    // id first.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
