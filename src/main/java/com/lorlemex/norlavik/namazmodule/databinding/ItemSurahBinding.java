/*
 * Binds the item_surah layout, a MaterialCardView root with two text views, a play control, a
 * progress bar and a save image, into one object with a public reference to each. Callers either
 * inflate through one of the two overloads or pass an existing root to bind. Both paths end in
 * bind, which checks the five children in order. On the first missing child it reports that
 * child's resource name and returns null.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.lorlemex.norlavik.namazmodule.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class ItemSurahBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView descTextview;

  /**
   * bind casts this view to AppCompatTextView, so play_imageview in the layout must be that class
   * or a subclass, or a ClassCastException follows.
   */
  @NonNull
  public final AppCompatTextView playImageview;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView saveImageview;

  @NonNull
  public final MaterialTextView titleTextview;

  private ItemSurahBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView descTextview, @NonNull AppCompatTextView playImageview,
      @NonNull ProgressBar progressBar, @NonNull ImageView saveImageview,
      @NonNull MaterialTextView titleTextview) {
    this.rootView = rootView;
    this.descTextview = descTextview;
    this.playImageview = playImageview;
    this.progressBar = progressBar;
    this.saveImageview = saveImageview;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurahBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are dropped and the card is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurahBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_surah, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurahBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.desc_textview;
      MaterialTextView descTextview = (MaterialTextView) ViewFinder.find(id, rootView);
      if (descTextview == null) {
        break missingId;
      }

      id = R.id.play_imageview;
      AppCompatTextView playImageview = (AppCompatTextView) ViewFinder.find(id, rootView);
      if (playImageview == null) {
        break missingId;
      }

      // Lookups stop at the first null, so the views after a missing one are never searched. The
      // id field is read from R under this exact name.
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewFinder.find(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.save_imageview;
      ImageView saveImageview = (ImageView) ViewFinder.find(id, rootView);
      if (saveImageview == null) {
        break missingId;
      }

      id = R.id.title_textview;
      MaterialTextView titleTextview = (MaterialTextView) ViewFinder.find(id, rootView);
      if (titleTextview == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only after all five children are found, so a wrong
      // root type shows up as ClassCastException here.
      return new ItemSurahBinding((MaterialCardView) rootView, descTextview, playImageview,
          progressBar, saveImageview, titleTextview);
    }
    // For example, if save_imageview is absent, id still holds R.id.save_imageview, and the report
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
