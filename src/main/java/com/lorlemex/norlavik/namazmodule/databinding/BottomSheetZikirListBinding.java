/*
 * Holds typed references to the four views of the bottom_sheet_zikir_list layout under its
 * ConstraintLayout root. inflate turns the layout into views and passes the root to bind, which
 * checks close_image, head_image, recyclerview and title in that order. A binding is built only
 * when all four are non-null; otherwise bind reports the first missing id and returns null.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.lorlemex.norlavik.namazmodule.R;

import androidx.viewbinding.ViewBinding;

import app.events.o_2;

import errors.ErrorReporter;

public final class BottomSheetZikirListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView closeImage;

  public final ImageView headImage;

  public final RecyclerView recyclerview;

  public final MaterialTextView title;

  private BottomSheetZikirListBinding(ConstraintLayout rootView,
      ImageView closeImage, ImageView headImage,
      RecyclerView recyclerview, MaterialTextView title) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.headImage = headImage;
    this.recyclerview = recyclerview;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BottomSheetZikirListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetZikirListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. It happens in the next step, and only when asked; a
    // null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_zikir_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetZikirListBinding bind(View rootView) {
    int id;
    // id is reassigned before each check, so after a break it names the view that was missing.
    missingId: {
      id = R.id.close_image;
      ImageView closeImage = (ImageView) o_2.g(id, rootView);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.head_image;
      ImageView headImage = (ImageView) o_2.g(id, rootView);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) o_2.g(id, rootView);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = (MaterialTextView) o_2.g(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all four checks; a root of another
      // class throws ClassCastException.
      return new BottomSheetZikirListBinding((ConstraintLayout) rootView, closeImage, headImage,
          recyclerview, title);
    }
    // If closeImage is present but recyclerview is absent, this reports recyclerview and title is
    // never examined.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
