/*
 * Binds the pray_item_fragment layout to typed fields: four MaterialTextViews, two chevron images
 * and a share button under a ConstraintLayout root. inflate creates the layout and passes the root
 * to bind. bind searches for all seven children by ID, in alphabetical order of ID, and builds the
 * binding once every one is found. If one is missing, its resource name is reported through
 * ErrorReporter and bind returns null.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.lorlemex.norlavik.namazmodule.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class PrayItemFragmentBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; no public field refers to the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView arabicText;

  @NonNull
  public final ImageView leftChevron;

  @NonNull
  public final MaterialTextView mealText;

  @NonNull
  public final MaterialTextView prayTitle;

  @NonNull
  public final ImageView rightChevron;

  /**
   * Declared as a plain ImageButton, so the layout view must be that type or a subclass for the
   * cast in bind.
   */
  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final MaterialTextView turkishText;

  private PrayItemFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView arabicText, @NonNull ImageView leftChevron,
      @NonNull MaterialTextView mealText, @NonNull MaterialTextView prayTitle,
      @NonNull ImageView rightChevron, @NonNull ImageButton shareButton,
      @NonNull MaterialTextView turkishText) {
    this.rootView = rootView;
    this.arabicText = arabicText;
    this.leftChevron = leftChevron;
    this.mealText = mealText;
    this.prayTitle = prayTitle;
    this.rightChevron = rightChevron;
    this.shareButton = shareButton;
    this.turkishText = turkishText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrayItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrayItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout's root is what comes back, not parent; parent only informs
    // layout params.
    View root = inflater.inflate(R.layout.pray_item_fragment, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrayItemFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id tracks the lookup in progress. Example: with meal_text absent, arabic_text and
    // left_chevron pass, id is R.id.meal_text at the break, and the four later views are never
    // searched.
    missingId: {
      id = R.id.arabic_text;
      MaterialTextView arabicText = (MaterialTextView)ViewFinder.find(R.id.arabic_text, rootView);
      if (arabicText == null) {
        break missingId;
      }

      id = R.id.left_chevron;
      ImageView leftChevron = (ImageView)ViewFinder.find(R.id.left_chevron, rootView);
      if (leftChevron == null) {
        break missingId;
      }

      id = R.id.meal_text;
      MaterialTextView mealText = (MaterialTextView)ViewFinder.find(R.id.meal_text, rootView);
      if (mealText == null) {
        break missingId;
      }

      id = R.id.pray_title;
      MaterialTextView prayTitle = (MaterialTextView)ViewFinder.find(R.id.pray_title, rootView);
      if (prayTitle == null) {
        break missingId;
      }

      id = R.id.right_chevron;
      ImageView rightChevron = (ImageView)ViewFinder.find(R.id.right_chevron, rootView);
      if (rightChevron == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageButton shareButton = (ImageButton)ViewFinder.find(R.id.share_button, rootView);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.turkish_text;
      MaterialTextView turkishText = (MaterialTextView)ViewFinder.find(R.id.turkish_text, rootView);
      if (turkishText == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups, so a root that is not a
      // ConstraintLayout passes every search and then throws ClassCastException.
      return new PrayItemFragmentBinding((ConstraintLayout) rootView, arabicText, leftChevron,
          mealText, prayTitle, rightChevron, shareButton, turkishText);
    }
    // Looks up the name of the ID left in id for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
