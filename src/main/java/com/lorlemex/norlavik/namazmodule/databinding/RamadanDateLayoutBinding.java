/*
 * Gives typed access to the ramadan_date_layout views: a date text, a name text and a top image
 * inside a ConstraintLayout root. inflate builds the layout and calls bind, which finds the three
 * children by ID in order and constructs the binding only when all exist. Otherwise it reports the
 * first missing ID by name and returns null.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlemex.norlavik.namazmodule.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class RamadanDateLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dateTextView;

  @NonNull
  public final AppCompatTextView nameTextview;

  @NonNull
  public final ImageView topImageView;

  private RamadanDateLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dateTextView, @NonNull AppCompatTextView nameTextview,
      @NonNull ImageView topImageView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.nameTextview = nameTextview;
    this.topImageView = topImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RamadanDateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RamadanDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false so the layout root is returned; the root is added to parent below only on request, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.ramadan_date_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RamadanDateLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id follows each lookup; if top_image_view is missing, the two text views pass and id is
    // R.id.top_image_view at the break.
    missingId: {
      id = R.id.date_text_view;
      AppCompatTextView dateTextView = (AppCompatTextView)ViewFinder.find(R.id.date_text_view, rootView);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.name_textview;
      AppCompatTextView nameTextview = (AppCompatTextView)ViewFinder.find(R.id.name_textview, rootView);
      if (nameTextview == null) {
        break missingId;
      }

      id = R.id.top_image_view;
      ImageView topImageView = (ImageView)ViewFinder.find(R.id.top_image_view, rootView);
      if (topImageView == null) {
        break missingId;
      }

      // The root cast happens here, after the lookups, so a root of another type throws
      // ClassCastException only once all three children were found.
      return new RamadanDateLayoutBinding((ConstraintLayout) rootView, dateTextView, nameTextview,
          topImageView);
    }
    // Maps the failed ID to its resource name for the report.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
