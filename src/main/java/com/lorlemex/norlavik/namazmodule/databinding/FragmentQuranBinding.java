/*
 * Gives typed access to the seven views of the fragment_quran layout: the continue button, the
 * last-verse card with its two text views, the tab layout, the ViewPager2 and the
 * zikir_layout_imageview image. Both inflate overloads end in bind, which can also be called on a
 * root inflated elsewhere. bind resolves the ids in the same order as the constructor parameters
 * and builds the holder only once every lookup returns non-null, so a returned instance has each
 * of the seven views set.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.lorlemex.norlavik.namazmodule.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

/**
 * Fields are public and final, so callers read the views directly and cannot swap them after bind.
 */
public final class FragmentQuranBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final MaterialCardView lastVerseLayout;

  @NonNull
  public final MaterialTextView lastVerseTextView;

  @NonNull
  public final MaterialTextView latVerseTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final AppCompatImageView zikirLayoutImageview;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private FragmentQuranBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton continueButton, @NonNull MaterialCardView lastVerseLayout,
      @NonNull MaterialTextView lastVerseTextView, @NonNull MaterialTextView latVerseTitle,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager,
      @NonNull AppCompatImageView zikirLayoutImageview) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.lastVerseLayout = lastVerseLayout;
    this.lastVerseTextView = lastVerseTextView;
    this.latVerseTitle = latVerseTitle;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.zikirLayoutImageview = zikirLayoutImageview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view given to bind, which after inflate is the newly inflated layout root.
    return rootView;
  }

  @NonNull
  public static FragmentQuranBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply the root's layout params even though attachToRoot is false.
    View root = inflater.inflate(R.layout.fragment_quran, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuranBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The label and the later local String share the name missingId; Java keeps labels and
    // variables in separate namespaces, so they do not clash.
    missingId: {
      id = R.id.continue_button;
      MaterialButton continueButton = ViewFinder.findView(id, rootView);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.last_verse_layout;
      MaterialCardView lastVerseLayout = ViewFinder.findView(id, rootView);
      if (lastVerseLayout == null) {
        break missingId;
      }

      id = R.id.last_verse_textView;
      MaterialTextView lastVerseTextView = ViewFinder.findView(id, rootView);
      if (lastVerseTextView == null) {
        break missingId;
      }

      id = R.id.lat_verse_title;
      MaterialTextView latVerseTitle = ViewFinder.findView(id, rootView);
      if (latVerseTitle == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewFinder.findView(id, rootView);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewFinder.findView(id, rootView);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.zikir_layout_imageview;
      AppCompatImageView zikirLayoutImageview = ViewFinder.findView(id, rootView);
      if (zikirLayoutImageview == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentQuranBinding((ConstraintLayout) rootView, continueButton, lastVerseLayout,
          lastVerseTextView, latVerseTitle, tabLayout, viewPager, zikirLayoutImageview);
    }
    // getResourceName turns the failing id into its full resource name, e.g. a missing tabLayout
    // after the first four lookups succeed yields the tabLayout entry.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
