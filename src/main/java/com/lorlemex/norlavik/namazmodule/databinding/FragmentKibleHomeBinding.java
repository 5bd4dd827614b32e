/*
 * Connects the views of the fragment_kible_home layout to typed fields, so that fragment code can
 * reach them without doing its own lookups. inflate builds the view tree from the layout and
 * passes the root to bind. bind looks up each required id under that root in a fixed order and
 * casts each hit to its view class. Only when all forty-one views are found does it hand them,
 * together with the root, to the private constructor. The first id whose lookup returns null stops
 * the search; its resource name goes to ErrorReporter.missingId, and bind returns null if that
 * call returns.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;
import com.lorlemex.norlavik.namazmodule.R;
import com.lorlemex.norlavik.namazmodule.view.component.AnimatedBorderView;
import com.lorlemex.norlavik.namazmodule.view.component.ArcProgress;
import com.lorlemex.norlavik.namazmodule.view.component.CalendarComponent;
import com.lorlemex.norlavik.namazmodule.view.component.ElifBaComponent;
import com.lorlemex.norlavik.namazmodule.view.component.FastAccessComponent;
import com.lorlemex.norlavik.namazmodule.view.component.HadithComponent;
import com.lorlemex.norlavik.namazmodule.view.component.HomeGeneralComponent;
import com.lorlemex.norlavik.namazmodule.view.component.LastQuranComponent;
import com.lorlemex.norlavik.namazmodule.view.component.LastZikirComponent;
import com.lorlemex.norlavik.namazmodule.view.component.NearestMosquesComponent;
import com.lorlemex.norlavik.namazmodule.view.component.RamadanDateComponent;
import com.lorlemex.norlavik.namazmodule.view.component.VideoComponent;

import app.events.ViewFinder;

import errors.ErrorReporter;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every public field is
 * assigned once in the private constructor. Each is non-null because bind creates an instance only
 * after every lookup has returned a view, and each field's type matches the cast bind applies to
 * that id.
 */
public final class FragmentKibleHomeBinding implements ViewBinding {
  /**
   * Holds the root that bind received, cast to ScrollView. It stays private and is exposed only
   * through getRoot, which returns it with its concrete type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The AdView from Google Mobile Ads is only held here; this class neither loads an ad nor
   * attaches a listener to it.
   */
  @NonNull
  public final AdView adViewContainer;

  @NonNull
  public final AnimatedBorderView animatedBorderView;

  @NonNull
  public final CalendarComponent calendarComponent;

  @NonNull
  public final ElifBaComponent elifbaComponent;

  @NonNull
  public final FastAccessComponent fastAccessView;

  /**
   * fridayComponent, prayComponent and verseComponent share the HomeGeneralComponent type, so only
   * their ids (friday_component, pray_component, verse_component) tell them apart. Exchanging two
   * of them in the constructor call would still compile.
   */
  @NonNull
  public final HomeGeneralComponent fridayComponent;

  @NonNull
  public final HadithComponent hadithComponent;

  @NonNull
  public final VideoComponent kabeLayout;

  @NonNull
  public final LastQuranComponent lastQuranComponent;

  @NonNull
  public final LastZikirComponent lastZikirComponent;

  @NonNull
  public final LinearLayout locationNameLayout;

  @NonNull
  public final AppCompatTextView locationNameText;

  @NonNull
  public final NearestMosquesComponent nearMosequesView;

  @NonNull
  public final AppCompatTextView nowDateTextview;

  @NonNull
  public final HomeGeneralComponent prayComponent;

  @NonNull
  public final View prayerTimesClickOverlay;

  /**
   * One of two RecyclerViews, the other being ramadanLayoutRecyclerview. Each field is just the
   * view that was found; this class sets no adapter or layout manager on either.
   */
  @NonNull
  public final RecyclerView prayerTimesRecyclerView;

  @NonNull
  public final ArcProgress progress;

  @NonNull
  public final AppCompatImageView progressBackground;

  /**
   * ramadanDateHour, ramadanDateMin and ramadanDateSecond are three RamadanDateComponent views
   * told apart only by id. Like the HomeGeneralComponent fields, they can be swapped by mistake
   * when argument order is edited without the compiler noticing.
   */
  @NonNull
  public final RamadanDateComponent ramadanDateHour;

  @NonNull
  public final RamadanDateComponent ramadanDateMin;

  @NonNull
  public final RamadanDateComponent ramadanDateSecond;

  @NonNull
  public final AppCompatTextView ramadanDateText;

  @NonNull
  public final ConstraintLayout ramadanDateView;

  @NonNull
  public final AppCompatTextView ramadanHourDivider;

  @NonNull
  public final ConstraintLayout ramadanLayout;

  @NonNull
  public final AppCompatTextView ramadanLayoutAll;

  @NonNull
  public final RecyclerView ramadanLayoutRecyclerview;

  @NonNull
  public final AppCompatTextView ramadanLayoutSponsorText;

  @NonNull
  public final AppCompatTextView ramadanLayoutTitle;

  @NonNull
  public final AppCompatTextView ramadanMinDivider;

  @NonNull
  public final AppCompatTextView ramadanNowDateTextview;

  @NonNull
  public final AppCompatTextView remainingTime;

  @NonNull
  public final AppCompatTextView remorseText;

  /**
   * Typed as ImageView rather than AppCompatImageView, matching the looser cast that bind uses for
   * shimmer_image.
   */
  @NonNull
  public final ImageView shimmerImage;

  /**
   * The ShimmerFrameLayout from the Facebook Shimmer library is only held here; nothing in this
   * class starts or stops its shimmer.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final AppCompatImageView sponsorLogo;

  @NonNull
  public final AppCompatTextView sponsorText;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final HomeGeneralComponent verseComponent;

  /**
   * Private, so bind is the only way to obtain an instance. The parameter order must line up with
   * the call at the end of bind. Many neighbouring parameters share a type, for instance the run
   * of AppCompatTextView ones, so a swapped argument would compile and silently bind the wrong
   * view.
   */
  private FragmentKibleHomeBinding(@NonNull ScrollView rootView, @NonNull AdView adViewContainer,
      @NonNull AnimatedBorderView animatedBorderView, @NonNull CalendarComponent calendarComponent,
      @NonNull ElifBaComponent elifbaComponent, @NonNull FastAccessComponent fastAccessView,
      @NonNull HomeGeneralComponent fridayComponent, @NonNull HadithComponent hadithComponent,
      @NonNull VideoComponent kabeLayout, @NonNull LastQuranComponent lastQuranComponent,
      @NonNull LastZikirComponent lastZikirComponent, @NonNull LinearLayout locationNameLayout,
      @NonNull AppCompatTextView locationNameText,
      @NonNull NearestMosquesComponent nearMosequesView,
      @NonNull AppCompatTextView nowDateTextview, @NonNull HomeGeneralComponent prayComponent,
      @NonNull View prayerTimesClickOverlay, @NonNull RecyclerView prayerTimesRecyclerView,
      @NonNull ArcProgress progress, @NonNull AppCompatImageView progressBackground,
      @NonNull RamadanDateComponent ramadanDateHour, @NonNull RamadanDateComponent ramadanDateMin,
      @NonNull RamadanDateComponent ramadanDateSecond,
      @NonNull AppCompatTextView ramadanDateText, @NonNull ConstraintLayout ramadanDateView,
      @NonNull AppCompatTextView ramadanHourDivider, @NonNull ConstraintLayout ramadanLayout,
      @NonNull AppCompatTextView ramadanLayoutAll,
      @NonNull RecyclerView ramadanLayoutRecyclerview,
      @NonNull AppCompatTextView ramadanLayoutSponsorText,
      @NonNull AppCompatTextView ramadanLayoutTitle, @NonNull AppCompatTextView ramadanMinDivider,
      @NonNull AppCompatTextView ramadanNowDateTextview,
      @NonNull AppCompatTextView remainingTime, @NonNull AppCompatTextView remorseText,
      @NonNull ImageView shimmerImage, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull AppCompatImageView sponsorLogo, @NonNull AppCompatTextView sponsorText,
      @NonNull LinearLayout timeLayout, @NonNull AppCompatTextView timeText,
      @NonNull HomeGeneralComponent verseComponent) {
    // There are no null checks here; the @NonNull contract rests entirely on bind passing only
    // views its lookups actually found.
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.animatedBorderView = animatedBorderView;
    this.calendarComponent = calendarComponent;
    this.elifbaComponent = elifbaComponent;
    this.fastAccessView = fastAccessView;
    this.fridayComponent = fridayComponent;
    this.hadithComponent = hadithComponent;
    this.kabeLayout = kabeLayout;
    this.lastQuranComponent = lastQuranComponent;
    this.lastZikirComponent = lastZikirComponent;
    this.locationNameLayout = locationNameLayout;
    this.locationNameText = locationNameText;
    this.nearMosequesView = nearMosequesView;
    this.nowDateTextview = nowDateTextview;
    this.prayComponent = prayComponent;
    this.prayerTimesClickOverlay = prayerTimesClickOverlay;
    this.prayerTimesRecyclerView = prayerTimesRecyclerView;
    this.progress = progress;
    this.progressBackground = progressBackground;
    this.ramadanDateHour = ramadanDateHour;
    this.ramadanDateMin = ramadanDateMin;
    this.ramadanDateSecond = ramadanDateSecond;
    this.ramadanDateText = ramadanDateText;
    this.ramadanDateView = ramadanDateView;
    this.ramadanHourDivider = ramadanHourDivider;
    this.ramadanLayout = ramadanLayout;
    this.ramadanLayoutAll = ramadanLayoutAll;
    this.ramadanLayoutRecyclerview = ramadanLayoutRecyclerview;
    this.ramadanLayoutSponsorText = ramadanLayoutSponsorText;
    this.ramadanLayoutTitle = ramadanLayoutTitle;
    this.ramadanMinDivider = ramadanMinDivider;
    this.ramadanNowDateTextview = ramadanNowDateTextview;
    this.remainingTime = remainingTime;
    this.remorseText = remorseText;
    this.shimmerImage = shimmerImage;
    this.shimmerViewContainer = shimmerViewContainer;
    this.sponsorLogo = sponsorLogo;
    this.sponsorText = sponsorText;
    this.timeLayout = timeLayout;
    this.timeText = timeText;
    this.verseComponent = verseComponent;
  }

  /**
   * Narrows the View return type declared by ViewBinding to ScrollView. Callers get the exact
   * object bind received, with no need to cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater does not turn the root's layout_* attributes into layout
   * params, and the caller must attach the returned root itself.
   */
  public static FragmentKibleHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets LayoutInflater build layout params for the root that suit the parent's
   * type, while attaching is done separately below. When attachToParent is true, parent must be
   * non-null, because parent.addView is then called on it.
   */
  public static FragmentKibleHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent.
    // That root is what bind needs as its rootView.
    View root = inflater.inflate(R.layout.fragment_kible_home, parent, false);
    if (attachToParent) {
      // The root is added before bind runs. If bind then reports a missing id, the root has
      // already been placed in parent.
      parent.addView(root);
    }
    // bind's result is passed through unchanged, so a missing id also makes inflate yield null if
    // the report returns.
    return bind(root);
  }

  /**
   * rootView must be the fragment_kible_home root: each id is searched for under it, and it is
   * cast to ScrollView when the binding is built. Every lookup result except the click overlay is
   * cast to its field's class. A view found under a known id but of another class therefore raises
   * ClassCastException instead of reaching the missing-id report.
   */
  public static FragmentKibleHomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // id always holds the id of the lookup last attempted, so when a null result breaks out of
    // this block, id names exactly the missing view. The only way through the block without a
    // break is the return at its end.
    missingId: {
      // Lookups run in the order written here and stop at the first miss. For example, if both
      // calendar_component and verse_component are absent, only calendar_component is reported and
      // verse_component is never searched for.
      id = R.id.ad_view_container;
      AdView adViewContainer = (AdView) ViewFinder.findView(id, rootView);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.animatedBorderView;
      AnimatedBorderView animatedBorderView = (AnimatedBorderView) ViewFinder.findView(id, rootView);
      if (animatedBorderView == null) {
        break missingId;
      }

      id = R.id.calendar_component;
      CalendarComponent calendarComponent = (CalendarComponent) ViewFinder.findView(id, rootView);
      if (calendarComponent == null) {
        break missingId;
      }

      id = R.id.elifba_component;
      ElifBaComponent elifbaComponent = (ElifBaComponent) ViewFinder.findView(id, rootView);
      if (elifbaComponent == null) {
        break missingId;
      }

      id = R.id.fast_access_view;
      FastAccessComponent fastAccessView = (FastAccessComponent) ViewFinder.findView(id, rootView);
      if (fastAccessView == null) {
        break missingId;
      }

      id = R.id.friday_component;
      HomeGeneralComponent fridayComponent = (HomeGeneralComponent) ViewFinder.findView(id, rootView);
      if (fridayComponent == null) {
        break missingId;
      }

      id = R.id.hadith_component;
      HadithComponent hadithComponent = (HadithComponent) ViewFinder.findView(id, rootView);
      if (hadithComponent == null) {
        break missingId;
      }

      id = R.id.kabe_layout;
      VideoComponent kabeLayout = (VideoComponent) ViewFinder.findView(id, rootView);
      if (kabeLayout == null) {
        break missingId;
      }

      id = R.id.last_quran_component;
      LastQuranComponent lastQuranComponent = (LastQuranComponent) ViewFinder.findView(id, rootView);
      if (lastQuranComponent == null) {
        break missingId;
      }

      id = R.id.last_zikir_component;
      LastZikirComponent lastZikirComponent = (LastZikirComponent) ViewFinder.findView(id, rootView);
      if (lastZikirComponent == null) {
        break missingId;
      }

      id = R.id.location_name_layout;
      LinearLayout locationNameLayout = (LinearLayout) ViewFinder.findView(id, rootView);
      if (locationNameLayout == null) {
        break missingId;
      }

      id = R.id.location_name_text;
      AppCompatTextView locationNameText = (AppCompatTextView) ViewFinder.findView(id, rootView);
      if (locationNameText == null) {
        break missingId;
      }

      id = R.id.near_moseques_view;
      NearestMosquesComponent nearMosequesView = (NearestMosquesComponent) ViewFinder.findView(id, rootView);
      if (nearMosequesView == null) {
        break missingId;
      }

      id = R.id.now_date_textview;
      AppCompatTextView nowDateTextview = (AppCompatTextView) ViewFinder.findView(id, rootView);
      if (nowDateTextview == null) {
        break missingId;
      }

      id = R.id.pray_component;
      HomeGeneralComponent prayComponent = (HomeGeneralComponent) ViewFinder.findView(id, rootView);
      if (prayComponent == null) {
        break missingId;
      }

      id = R.id.prayer_times_click_overlay;
      // No cast: the View the lookup returns is kept as it is, so for this id only absence, not
      // the view's class, can make bind fail.
      View prayerTimesClickOverlay = ViewFinder.findView(id, rootView);
      if (prayerTimesClickOverlay == null) {
        break missingId;
      }

      id = R.id.prayer_times_recycler_view;
      RecyclerView prayerTimesRecyclerView = (RecyclerView) ViewFinder.findView(id, rootView);
      if (prayerTimesRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress;
      ArcProgress progress = (ArcProgress) ViewFinder.findView(id, rootView);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_background;
      AppCompatImageView progressBackground = (AppCompatImageView) ViewFinder.findView(id, rootView);
      if (progressBackground == null) {
        break missingId;
      }

      id = R.id.ramadan_date_hour;
      RamadanDateComponent ramadanDateHour = (RamadanDateComponent) ViewFinder.findView(id, rootView);
      if (ramadanDateHour == null) {
        break missingId;
      }

      id = R.id.ramadan_date_min;
      RamadanDateComponent ramadanDateMin = (RamadanDateComponent) ViewFinder.findView(id, rootView);
      if (ramadanDateMin == null) {
        break missingId;
      }

      id = R.id.ramadan_date_second;
      RamadanDateComponent ramadanDateSecond = (RamadanDateComponent) ViewFinder.findView(id, rootView);
      if (ramadanDateSecond == null) {
        break missingId;
      }

      id = R.id.ramadan_date_text;
      AppCompatTextView ramadanDateText = (AppCompatTextView) ViewFinder.findView(id, rootView);
      if (ramadanDateText == null) {
        break missingId;
      }

      id = R.id.ramadan_date_view;
      ConstraintLayout ramadanDateView = (ConstraintLayout) ViewFinder.findView(id, rootView);
      if (ramadanDateView == null) {
        break missingId;
      }

      id = R.id.ramadan_hour_divider;
      AppCompatTextView ramadanHourDivider = (AppCompatTextView) ViewFinder.findView(id, rootView);
      if (ramadanHourDivider == null) {
        break missingId;
      }

      id = R.id.ramadan_layout;
      ConstraintLayout ramadanLayout = (ConstraintLayout) ViewFinder.findView(id, rootView);
      if (ramadanLayout == null) {
        break missingId;
      }

      id = R.id.ramadan_layout_all;
      AppCompatTextView ramadanLayoutAll = (AppCompatTextView) ViewFinder.findView(id, rootView);
      if (ramadanLayoutAll == null) {
        break missingId;
      }

      id = R.id.ramadan_layout_recyclerview;
      RecyclerView ramadanLayoutRecyclerview = (RecyclerView) ViewFinder.findView(id, rootView);
      if (ramadanLayoutRecyclerview == null) {
        break missingId;
      }

      id = R.id.ramadan_layout_sponsor_text;
      AppCompatTextView ramadanLayoutSponsorText = (AppCompatTextView) ViewFinder.findView(id, rootView);
      if (ramadanLayoutSponsorText == null) {
        break missingId;
      }

      id = R.id.ramadan_layout_title;
      AppCompatTextView ramadanLayoutTitle = (AppCompatTextView) ViewFinder.findView(id, rootView);
      if (ramadanLayoutTitle == null) {
        break missingId;
      }

      id = R.id.ramadan_min_divider;
      AppCompatTextView ramadanMinDivider = (AppCompatTextView) ViewFinder.findView(id, rootView);
      if (ramadanMinDivider == null) {
        break missingId;
      }

      id = R.id.ramadan_now_date_textview;
      AppCompatTextView ramadanNowDateTextview = (AppCompatTextView) ViewFinder.findView(id, rootView);
      if (ramadanNowDateTextview == null) {
        break missingId;
      }

      id = R.id.remaining_time;
      AppCompatTextView remainingTime = (AppCompatTextView) ViewFinder.findView(id, rootView);
      if (remainingTime == null) {
        break missingId;
      }

      id = R.id.remorse_text;
      AppCompatTextView remorseText = (AppCompatTextView) ViewFinder.findView(id, rootView);
      if (remorseText == null) {
        break missingId;
      }

      id = R.id.shimmer_image;
      ImageView shimmerImage = (ImageView) ViewFinder.findView(id, rootView);
      if (shimmerImage == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) ViewFinder.findView(id, rootView);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.sponsor_logo;
      AppCompatImageView sponsorLogo = (AppCompatImageView) ViewFinder.findView(id, rootView);
      if (sponsorLogo == null) {
        break missingId;
      }

      id = R.id.sponsor_text;
      AppCompatTextView sponsorText = (AppCompatTextView) ViewFinder.findView(id, rootView);
      if (sponsorText == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = (LinearLayout) ViewFinder.findView(id, rootView);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.time_text;
      AppCompatTextView timeText = (AppCompatTextView) ViewFinder.findView(id, rootView);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.verse_component;
      HomeGeneralComponent verseComponent = (HomeGeneralComponent) ViewFinder.findView(id, rootView);
      if (verseComponent == null) {
        break missingId;
      }

      // Reached only after every lookup above produced a non-null view. rootView is cast only
      // here, so a root that is not a ScrollView but has every id present fails with
      // ClassCastException, while a root missing an id is reported first.
      return new FragmentKibleHomeBinding((ScrollView) rootView, adViewContainer, animatedBorderView,
          calendarComponent, elifbaComponent, fastAccessView, fridayComponent, hadithComponent,
          kabeLayout, lastQuranComponent, lastZikirComponent, locationNameLayout, locationNameText,
          nearMosequesView, nowDateTextview, prayComponent, prayerTimesClickOverlay, prayerTimesRecyclerView, progress,
          progressBackground, ramadanDateHour, ramadanDateMin, ramadanDateSecond, ramadanDateText,
          ramadanDateView, ramadanHourDivider, ramadanLayout, ramadanLayoutAll,
          ramadanLayoutRecyclerview, ramadanLayoutSponsorText, ramadanLayoutTitle, ramadanMinDivider,
          ramadanNowDateTextview, remainingTime, remorseText, shimmerImage, shimmerViewContainer,
          sponsorLogo, sponsorText, timeLayout, timeText, verseComponent);
    }
    // getResourceName turns the numeric id into its package:type/entry name. The resulting message
    // ends in, for example, ":id/verse_component" when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // bind's own code throws nothing for a missing view and never returns a partially filled
    // binding. If this call returns, the result below is null, and callers of bind or inflate must
    // handle that.
    ErrorReporter.missingId("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
