/*
 * Holds typed references to the thirteen child views of the item_verse_quran layout under its
 * ConstraintLayout root: six MaterialTextViews, three AppCompatImageViews, two nested
 * ConstraintLayouts and two plain Views. inflate creates the tree and hands it to bind. bind
 * resolves the children one at a time, in alphabetical order of their ids, and builds the binding
 * only when all are present. On the first absent view it reports that view's resource name through
 * ErrorReporter and returns null, so no partially filled binding is created.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.lorlemex.norlavik.namazmodule.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class ItemVerseQuranBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView arabicTextview;

  @NonNull
  public final MaterialTextView continueText;

  /**
   * Declared as a plain View, so bind accepts any view type the layout uses for divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView latinTextview;

  @NonNull
  public final MaterialTextView mealTextview;

  @NonNull
  public final ConstraintLayout nextSurahLayout;

  @NonNull
  public final MaterialTextView nextSurahName;

  @NonNull
  public final AppCompatImageView saveButton;

  /**
   * Like divider, a plain View with no cast in bind.
   */
  @NonNull
  public final View selectedVerseBackground;

  @NonNull
  public final AppCompatImageView shareButton;

  @NonNull
  public final AppCompatImageView surahSeperator;

  @NonNull
  public final ConstraintLayout verseCardView;

  @NonNull
  public final MaterialTextView verseNumberTextView;

  /**
   * All thirteen children are passed by position, and several share a type. A swapped argument in
   * bind would still compile but put a view in the wrong field, so the argument order there must
   * follow this parameter order.
   */
  private ItemVerseQuranBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView arabicTextview, @NonNull MaterialTextView continueText,
      @NonNull View divider, @NonNull MaterialTextView latinTextview,
      @NonNull MaterialTextView mealTextview, @NonNull ConstraintLayout nextSurahLayout,
      @NonNull MaterialTextView nextSurahName, @NonNull AppCompatImageView saveButton,
      @NonNull View selectedVerseBackground, @NonNull AppCompatImageView shareButton,
      @NonNull AppCompatImageView surahSeperator, @NonNull ConstraintLayout verseCardView,
      @NonNull MaterialTextView verseNumberTextView) {
    this.rootView = rootView;
    this.arabicTextview = arabicTextview;
    this.continueText = continueText;
    this.divider = divider;
    this.latinTextview = latinTextview;
    this.mealTextview = mealTextview;
    this.nextSurahLayout = nextSurahLayout;
    this.nextSurahName = nextSurahName;
    this.saveButton = saveButton;
    this.selectedVerseBackground = selectedVerseBackground;
    this.shareButton = shareButton;
    this.surahSeperator = surahSeperator;
    this.verseCardView = verseCardView;
    this.verseNumberTextView = verseNumberTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerseQuranBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerseQuranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below, so the returned binding
    // wraps the item's own ConstraintLayout.
    View root = inflater.inflate(R.layout.item_verse_quran, parent, false);
    // attachToParent set to true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerseQuranBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before every lookup so that a break leaves it on the view that failed. If
      // arabic_textview and continue_text resolve but divider does not, id holds R.id.divider.
      id = R.id.arabic_textview;
      MaterialTextView arabicTextview = (MaterialTextView) ViewFinder.find(id, rootView);
      if (arabicTextview == null) {
        break missingId;
      }

      id = R.id.continue_text;
      MaterialTextView continueText = (MaterialTextView) ViewFinder.find(id, rootView);
      if (continueText == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast is used, because the result of find is assigned straight to View. Only a null
      // result stops the chain here.
      View divider = ViewFinder.find(id, rootView);
      if (divider == null) {
        break missingId;
      }

      id = R.id.latin_textview;
      MaterialTextView latinTextview = (MaterialTextView) ViewFinder.find(id, rootView);
      if (latinTextview == null) {
        break missingId;
      }

      id = R.id.meal_textview;
      MaterialTextView mealTextview = (MaterialTextView) ViewFinder.find(id, rootView);
      if (mealTextview == null) {
        break missingId;
      }

      id = R.id.next_surah_layout;
      ConstraintLayout nextSurahLayout = (ConstraintLayout) ViewFinder.find(id, rootView);
      if (nextSurahLayout == null) {
        break missingId;
      }

      id = R.id.next_surah_name;
      MaterialTextView nextSurahName = (MaterialTextView) ViewFinder.find(id, rootView);
      if (nextSurahName == null) {
        break missingId;
      }

      id = R.id.save_button;
      AppCompatImageView saveButton = (AppCompatImageView) ViewFinder.find(id, rootView);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.selected_verse_background;
      View selectedVerseBackground = ViewFinder.find(id, rootView);
      if (selectedVerseBackground == null) {
        break missingId;
      }

      id = R.id.share_button;
      AppCompatImageView shareButton = (AppCompatImageView) ViewFinder.find(id, rootView);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.surah_seperator;
      AppCompatImageView surahSeperator = (AppCompatImageView) ViewFinder.find(id, rootView);
      if (surahSeperator == null) {
        break missingId;
      }

      id = R.id.verse_card_view;
      ConstraintLayout verseCardView = (ConstraintLayout) ViewFinder.find(id, rootView);
      if (verseCardView == null) {
        break missingId;
      }

      id = R.id.verse_number_text_view;
      MaterialTextView verseNumberTextView = (MaterialTextView) ViewFinder.find(id, rootView);
      if (verseNumberTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point. A different root type therefore
      // throws ClassCastException even after all thirteen lookups succeed.
      return new ItemVerseQuranBinding((ConstraintLayout) rootView, arabicTextview, continueText,
          divider, latinTextview, mealTextview, nextSurahLayout, nextSurahName, saveButton,
          selectedVerseBackground, shareButton, surahSeperator, verseCardView, verseNumberTextView);
    }
    // The report uses the full resource name, for example one ending in id/verse_number_text_view
    // when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
