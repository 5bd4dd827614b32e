/*
 * Gives typed access to the fifteen views of the fragment_verse layout: the player controls
 * (play/pause, skip back, skip next, player_surah_name and player_verse_number texts,
 * verse_speed_text_view), the mushaf_layout with its ViewPager2 and page_number, plus a divider,
 * progress bar, RecyclerView, setting_img image and tab layout. Both inflate overloads inflate
 * fragment_verse and hand the root to bind, which may also take a root inflated elsewhere. bind
 * performs fifteen lookups in constructor-parameter order and constructs the holder only when
 * every one is found.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.lorlemex.norlavik.namazmodule.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

/**
 * Instances exist only through bind, which checks that each of the fifteen public fields was found
 * before construction.
 */
public final class FragmentVerseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the lookup imposes no widget subclass on divider_player.
   */
  @NonNull
  public final View dividerPlayer;

  /**
   * Distinct from rootView, which is also a ConstraintLayout; getRoot returns the outer root, not
   * this view.
   */
  @NonNull
  public final ConstraintLayout mushafLayout;

  @NonNull
  public final TextView pageNumber;

  /**
   * Typed as ConstraintLayout, not a card class, so code expecting card APIs on playerCardView
   * will not compile.
   */
  @NonNull
  public final ConstraintLayout playerCardView;

  @NonNull
  public final AppCompatImageButton playerPlayPause;

  @NonNull
  public final AppCompatImageButton playerSkipBack;

  @NonNull
  public final AppCompatImageButton playerSkipNext;

  @NonNull
  public final MaterialTextView playerSurahName;

  @NonNull
  public final MaterialTextView playerVerseNumber;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView settingImg;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialTextView verseSpeedTextView;

  @NonNull
  public final ViewPager2 viewPagerMushaf;

  /**
   * Parameter order mirrors the lookup order in bind; swapping two same-typed arguments, such as
   * the three image buttons, would compile yet mis-wire the fields.
   */
  private FragmentVerseBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerPlayer, @NonNull ConstraintLayout mushafLayout,
      @NonNull TextView pageNumber, @NonNull ConstraintLayout playerCardView,
      @NonNull AppCompatImageButton playerPlayPause,
      @NonNull AppCompatImageButton playerSkipBack,
      @NonNull AppCompatImageButton playerSkipNext,
      @NonNull MaterialTextView playerSurahName,
      @NonNull MaterialTextView playerVerseNumber, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatImageView settingImg,
      @NonNull TabLayout tabLayout, @NonNull MaterialTextView verseSpeedTextView,
      @NonNull ViewPager2 viewPagerMushaf) {
    this.rootView = rootView;
    this.dividerPlayer = dividerPlayer;
    this.mushafLayout = mushafLayout;
    this.pageNumber = pageNumber;
    this.playerCardView = playerCardView;
    this.playerPlayPause = playerPlayPause;
    this.playerSkipBack = playerSkipBack;
    this.playerSkipNext = playerSkipNext;
    this.playerSurahName = playerSurahName;
    this.playerVerseNumber = playerVerseNumber;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.settingImg = settingImg;
    this.tabLayout = tabLayout;
    this.verseSpeedTextView = verseSpeedTextView;
    this.viewPagerMushaf = viewPagerMushaf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, i.e. the outer ConstraintLayout, not mushafLayout or
    // playerCardView.
    return rootView;
  }

  @NonNull
  public static FragmentVerseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; attachToRoot stays false so the inflater returns the
    // root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_verse, parent, false);
    // parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerseBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.divider_player;
      // Lookups are independent, so a root missing several views reports only the first in this
      // order.
      View dividerPlayer = ViewFinder.findView(id, rootView);
      if (dividerPlayer == null) {
        break missingId;
      }

      id = R.id.mushaf_layout;
      ConstraintLayout mushafLayout = ViewFinder.findView(id, rootView);
      if (mushafLayout == null) {
        break missingId;
      }

      id = R.id.page_number;
      TextView pageNumber = ViewFinder.findView(id, rootView);
      if (pageNumber == null) {
        break missingId;
      }

      id = R.id.player_card_view;
      ConstraintLayout playerCardView = ViewFinder.findView(id, rootView);
      if (playerCardView == null) {
        break missingId;
      }

      id = R.id.player_play_pause;
      AppCompatImageButton playerPlayPause = ViewFinder.findView(id, rootView);
      if (playerPlayPause == null) {
        break missingId;
      }

      id = R.id.player_skip_back;
      AppCompatImageButton playerSkipBack = ViewFinder.findView(id, rootView);
      if (playerSkipBack == null) {
        break missingId;
      }

      id = R.id.player_skip_next;
      AppCompatImageButton playerSkipNext = ViewFinder.findView(id, rootView);
      if (playerSkipNext == null) {
        break missingId;
      }

      id = R.id.player_surah_name;
      MaterialTextView playerSurahName = ViewFinder.findView(id, rootView);
      if (playerSurahName == null) {
        break missingId;
      }

      id = R.id.player_verse_number;
      MaterialTextView playerVerseNumber = ViewFinder.findView(id, rootView);
      if (playerVerseNumber == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewFinder.findView(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewFinder.findView(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      // Example: if setting_img and tabLayout are both absent, id equals R.id.setting_img when the
      // break happens, and only that name is reported.
      id = R.id.setting_img;
      AppCompatImageView settingImg = ViewFinder.findView(id, rootView);
      if (settingImg == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewFinder.findView(id, rootView);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.verse_speed_text_view;
      MaterialTextView verseSpeedTextView = ViewFinder.findView(id, rootView);
      if (verseSpeedTextView == null) {
        break missingId;
      }

      id = R.id.viewPager_mushaf;
      ViewPager2 viewPagerMushaf = ViewFinder.findView(id, rootView);
      if (viewPagerMushaf == null) {
        break missingId;
      }

      // Reached only after all fifteen checks pass; the cast needs the root itself to be a
      // ConstraintLayout.
      return new FragmentVerseBinding((ConstraintLayout) rootView, dividerPlayer, mushafLayout,
          pageNumber, playerCardView, playerPlayPause, playerSkipBack, playerSkipNext,
          playerSurahName, playerVerseNumber, progressBar, recyclerView, settingImg, tabLayout,
          verseSpeedTextView, viewPagerMushaf);
    }
    // getResourceName maps the failing id to its full resource name, throwing
    // Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
