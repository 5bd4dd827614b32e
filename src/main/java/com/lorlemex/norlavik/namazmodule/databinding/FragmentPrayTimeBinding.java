/*
 * Binds the fragment_pray_time layout: six PrayerTimeItemComponent rows, two date text views, two
 * image buttons, a share button and an ad view, under a ConstraintLayout root. inflate builds the
 * tree and passes its root to bind. bind fetches the twelve children in alphabetical order of
 * their field names and stops at the first null. It then reports that id through ErrorReporter and
 * returns null. Only when all twelve are found does it call the private constructor, which stores
 * each one in a final field.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.lorlemex.norlavik.namazmodule.R;
import com.lorlemex.norlavik.namazmodule.view.component.PrayerTimeItemComponent;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class FragmentPrayTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adViewContainer;

  /**
   * Each prayer row is a PrayerTimeItemComponent found directly by its id. This binding does not
   * expose any views inside the component.
   */
  @NonNull
  public final PrayerTimeItemComponent asrComponent;

  /**
   * The left and right image buttons are separate fields and are looked up one after the other in
   * bind.
   */
  @NonNull
  public final AppCompatImageButton chrowLeftButton;

  @NonNull
  public final AppCompatImageButton chrowRightButton;

  @NonNull
  public final MaterialTextView dateTextView;

  @NonNull
  public final PrayerTimeItemComponent dhuhrComponent;

  @NonNull
  public final PrayerTimeItemComponent fajrComponent;

  @NonNull
  public final MaterialTextView hijriDateTextView;

  @NonNull
  public final PrayerTimeItemComponent ishaComponent;

  @NonNull
  public final PrayerTimeItemComponent maghribComponent;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final PrayerTimeItemComponent sunriseComponent;

  private FragmentPrayTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView adViewContainer, @NonNull PrayerTimeItemComponent asrComponent,
      @NonNull AppCompatImageButton chrowLeftButton,
      @NonNull AppCompatImageButton chrowRightButton, @NonNull MaterialTextView dateTextView,
      @NonNull PrayerTimeItemComponent dhuhrComponent,
      @NonNull PrayerTimeItemComponent fajrComponent,
      @NonNull MaterialTextView hijriDateTextView, @NonNull PrayerTimeItemComponent ishaComponent,
      @NonNull PrayerTimeItemComponent maghribComponent, @NonNull MaterialButton shareButton,
      @NonNull PrayerTimeItemComponent sunriseComponent) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.asrComponent = asrComponent;
    this.chrowLeftButton = chrowLeftButton;
    this.chrowRightButton = chrowRightButton;
    this.dateTextView = dateTextView;
    this.dhuhrComponent = dhuhrComponent;
    this.fajrComponent = fajrComponent;
    this.hijriDateTextView = hijriDateTextView;
    this.ishaComponent = ishaComponent;
    this.maghribComponent = maghribComponent;
    this.shareButton = shareButton;
    this.sunriseComponent = sunriseComponent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrayTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrayTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is returned and bound. The parent
    // only provides layout params for it.
    View root = inflater.inflate(R.layout.fragment_pray_time, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrayTimeBinding bind(@NonNull View rootView) {
    // On the first missing view, the block is left with its id for the error report.
    int id;
    missingId: {
      // Lookup order is alphabetical, not the order of the prayers. If both fajr_component and
      // isha_component are missing, fajr_component is reported, because fajr sorts before isha.
      id = R.id.ad_view_container;
      AdView adViewContainer = (AdView) ViewFinder.find(id, rootView);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.asr_component;
      // A view of another class under asr_component throws ClassCastException at this cast before
      // the null check can report it.
      PrayerTimeItemComponent asrComponent = (PrayerTimeItemComponent) ViewFinder.find(id, rootView);
      if (asrComponent == null) {
        break missingId;
      }

      id = R.id.chrow_left_button;
      AppCompatImageButton chrowLeftButton = (AppCompatImageButton) ViewFinder.find(id, rootView);
      if (chrowLeftButton == null) {
        break missingId;
      }

      id = R.id.chrow_right_button;
      AppCompatImageButton chrowRightButton = (AppCompatImageButton) ViewFinder.find(id, rootView);
      if (chrowRightButton == null) {
        break missingId;
      }

      id = R.id.date_text_view;
      MaterialTextView dateTextView = (MaterialTextView) ViewFinder.find(id, rootView);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.dhuhr_component;
      PrayerTimeItemComponent dhuhrComponent = (PrayerTimeItemComponent) ViewFinder.find(id, rootView);
      if (dhuhrComponent == null) {
        break missingId;
      }

      // Example: if every view up to dhuhr_component is found and fajr_component is not, the block
      // is left here. The report names fajr_component, and the remaining five lookups never run.
      id = R.id.fajr_component;
      PrayerTimeItemComponent fajrComponent = (PrayerTimeItemComponent) ViewFinder.find(id, rootView);
      if (fajrComponent == null) {
        break missingId;
      }

      id = R.id.hijri_date_text_view;
      MaterialTextView hijriDateTextView = (MaterialTextView) ViewFinder.find(id, rootView);
      if (hijriDateTextView == null) {
        break missingId;
      }

      id = R.id.isha_component;
      PrayerTimeItemComponent ishaComponent = (PrayerTimeItemComponent) ViewFinder.find(id, rootView);
      if (ishaComponent == null) {
        break missingId;
      }

      id = R.id.maghrib_component;
      PrayerTimeItemComponent maghribComponent = (PrayerTimeItemComponent) ViewFinder.find(id, rootView);
      if (maghribComponent == null) {
        break missingId;
      }

      id = R.id.share_button;
      MaterialButton shareButton = (MaterialButton) ViewFinder.find(id, rootView);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.sunrise_component;
      PrayerTimeItemComponent sunriseComponent = (PrayerTimeItemComponent) ViewFinder.find(id, rootView);
      if (sunriseComponent == null) {
        break missingId;
      }

      // Argument order matches the constructor's alphabetical parameter list. The root must be a
      // ConstraintLayout for the cast to succeed.
      return new FragmentPrayTimeBinding((ConstraintLayout) rootView, adViewContainer,
          asrComponent, chrowLeftButton, chrowRightButton, dateTextView, dhuhrComponent,
          fajrComponent, hijriDateTextView, ishaComponent, maghribComponent, shareButton,
          sunriseComponent);
    }
    // The message appends the package:id/name form of the id that failed.
    ErrorReporter.report("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
