/*
 * Binds the prayer-time bottom sheet layout and exposes each child as a public final field: a
 * reminder sound radio group and its radio buttons, seven day toggles, a spinner, cards,
 * descriptions and an OK button. inflate creates the view tree and passes its root to bind. bind
 * fetches the twenty-four children one by one and builds the binding only when none is missing.
 * The private constructor assigns the fields once, so a binding refers to the same views for its
 * whole life.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.lorlemex.norlavik.namazmodule.R;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class BottomSheetPrayerTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bipSound, close, praySound and silent are held as separate RadioButton fields; the binding
   * does not tie them to reminderGroup itself.
   */
  @NonNull
  public final RadioButton bipSound;

  @NonNull
  public final RadioButton close;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final MaterialCardView daysLayout;

  @NonNull
  public final MaterialTextView desc1;

  @NonNull
  public final MaterialTextView desc2;

  @NonNull
  public final MaterialTextView desc3;

  @NonNull
  public final MaterialCardView earlyCardView;

  @NonNull
  public final ConstraintLayout earlyReminderSettings;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final MaterialButton okeyButton;

  @NonNull
  public final RadioButton praySound;

  @NonNull
  public final MaterialCardView reminderCardview;

  @NonNull
  public final RadioGroup reminderGroup;

  @NonNull
  public final RadioButton silent;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * The seven day toggles are separate fields with no shared array, so code that reads or sets all
   * of them must name each one.
   */
  @NonNull
  public final ToggleButton toggleButtonFri;

  @NonNull
  public final ToggleButton toggleButtonMon;

  @NonNull
  public final ToggleButton toggleButtonSat;

  @NonNull
  public final ToggleButton toggleButtonSun;

  @NonNull
  public final ToggleButton toggleButtonThu;

  @NonNull
  public final ToggleButton toggleButtonTue;

  @NonNull
  public final ToggleButton toggleButtonWed;

  /**
   * Private, so instances come only from bind. Parameters are in field-name order and must match
   * the argument list in bind's return; many share a type, so a swapped pair would still compile
   * and wire the wrong view.
   */
  private BottomSheetPrayerTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton bipSound, @NonNull RadioButton close, @NonNull ImageView closeImage,
      @NonNull MaterialCardView daysLayout, @NonNull MaterialTextView desc1,
      @NonNull MaterialTextView desc2, @NonNull MaterialTextView desc3,
      @NonNull MaterialCardView earlyCardView, @NonNull ConstraintLayout earlyReminderSettings,
      @NonNull ImageView headImage, @NonNull MaterialButton okeyButton,
      @NonNull RadioButton praySound, @NonNull MaterialCardView reminderCardview,
      @NonNull RadioGroup reminderGroup, @NonNull RadioButton silent,
      @NonNull AppCompatSpinner spinner, @NonNull MaterialTextView titleText,
      @NonNull ToggleButton toggleButtonFri, @NonNull ToggleButton toggleButtonMon,
      @NonNull ToggleButton toggleButtonSat, @NonNull ToggleButton toggleButtonSun,
      @NonNull ToggleButton toggleButtonThu, @NonNull ToggleButton toggleButtonTue,
      @NonNull ToggleButton toggleButtonWed) {
    this.rootView = rootView;
    this.bipSound = bipSound;
    this.close = close;
    this.closeImage = closeImage;
    this.daysLayout = daysLayout;
    this.desc1 = desc1;
    this.desc2 = desc2;
    this.desc3 = desc3;
    this.earlyCardView = earlyCardView;
    this.earlyReminderSettings = earlyReminderSettings;
    this.headImage = headImage;
    this.okeyButton = okeyButton;
    this.praySound = praySound;
    this.reminderCardview = reminderCardview;
    this.reminderGroup = reminderGroup;
    this.silent = silent;
    this.spinner = spinner;
    this.titleText = titleText;
    this.toggleButtonFri = toggleButtonFri;
    this.toggleButtonMon = toggleButtonMon;
    this.toggleButtonSat = toggleButtonSat;
    this.toggleButtonSun = toggleButtonSun;
    this.toggleButtonThu = toggleButtonThu;
    this.toggleButtonTue = toggleButtonTue;
    this.toggleButtonWed = toggleButtonWed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout cast in bind, whether the caller inflated it through this class
    // or passed it in.
    return rootView;
  }

  @NonNull
  public static BottomSheetPrayerTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPrayerTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it while leaving the attach to the
    // next step; a true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_prayer_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull

public static BottomSheetPrayerTimeBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and reaching the report.
    // Lookups run in field-name order, so if both close and spinner are absent, close is the one
    // reported.
    missingId: {
      id = R.id.bip_sound;
      // A view of the wrong class under this id throws ClassCastException here instead of being
      // reported as missing.
      RadioButton bipSound = (RadioButton) ViewFinder.findView(id, rootView);
      if (bipSound == null) {
        break missingId;
      }

      id = R.id.close;
      RadioButton close = (RadioButton) ViewFinder.findView(id, rootView);
      if (close == null) {
        break missingId;
      }

      id = R.id.close_image;
      ImageView closeImage = (ImageView) ViewFinder.findView(id, rootView);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.days_layout;
      MaterialCardView daysLayout = (MaterialCardView) ViewFinder.findView(id, rootView);
      if (daysLayout == null) {
        break missingId;
      }

      // The id is desc_1, while the next two are desc2 and desc3; the layout must use these exact
      // names or the lookup fails.
      id = R.id.desc_1;
      MaterialTextView desc1 = (MaterialTextView) ViewFinder.findView(id, rootView);
      if (desc1 == null) {
        break missingId;
      }

      id = R.id.desc2;
      MaterialTextView desc2 = (MaterialTextView) ViewFinder.findView(id, rootView);
      if (desc2 == null) {
        break missingId;
      }

      id = R.id.desc3;
      MaterialTextView desc3 = (MaterialTextView) ViewFinder.findView(id, rootView);
      if (desc3 == null) {
        break missingId;
      }

      id = R.id.early_card_view;
      MaterialCardView earlyCardView = (MaterialCardView) ViewFinder.findView(id, rootView);
      if (earlyCardView == null) {
        break missingId;
      }

      id = R.id.early_reminder_settings;
      ConstraintLayout earlyReminderSettings = (ConstraintLayout) ViewFinder.findView(id, rootView);
      if (earlyReminderSettings == null) {
        break missingId;
      }

      id = R.id.head_image;
      ImageView headImage = (ImageView) ViewFinder.findView(id, rootView);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.okey_button;
      MaterialButton okeyButton = (MaterialButton) ViewFinder.findView(id, rootView);
      if (okeyButton == null) {
        break missingId;
      }

      id = R.id.pray_sound;
      RadioButton praySound = (RadioButton) ViewFinder.findView(id, rootView);
      if (praySound == null) {
        break missingId;
      }

      id = R.id.reminder_cardview;
      MaterialCardView reminderCardview = (MaterialCardView) ViewFinder.findView(id, rootView);
      if (reminderCardview == null) {
        break missingId;
      }

      // The group is fetched as its own view, separately from the radio buttons looked up before
      // and after it.
      id = R.id.reminderGroup;
      RadioGroup reminderGroup = (RadioGroup) ViewFinder.findView(id, rootView);
      if (reminderGroup == null) {
        break missingId;
      }

      id = R.id.silent;
      RadioButton silent = (RadioButton) ViewFinder.findView(id, rootView);
      if (silent == null) {
        break missingId;
      }

      id = R.id.spinner;
      AppCompatSpinner spinner = (AppCompatSpinner) ViewFinder.findView(id, rootView);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = (MaterialTextView) ViewFinder.findView(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      // The toggles are looked up in alphabetical order, Fri first and Wed last, not in week
      // order, so a missing Mon is reported only if Fri is present.
      id = R.id.toggleButtonFri;
      ToggleButton toggleButtonFri = (ToggleButton) ViewFinder.findView(id, rootView);
      if (toggleButtonFri == null) {
        break missingId;
      }

      id = R.id.toggleButtonMon;
      ToggleButton toggleButtonMon = (ToggleButton) ViewFinder.findView(id, rootView);
      if (toggleButtonMon == null) {
        break missingId;
      }

      id = R.id.toggleButtonSat;
      ToggleButton toggleButtonSat = (ToggleButton) ViewFinder.findView(id, rootView);
      if (toggleButtonSat == null) {
        break missingId;
      }

      id = R.id.toggleButtonSun;
      ToggleButton toggleButtonSun = (ToggleButton) ViewFinder.findView(id, rootView);
      if (toggleButtonSun == null) {
        break missingId;
      }

      id = R.id.toggleButtonThu;
      ToggleButton toggleButtonThu = (ToggleButton) ViewFinder.findView(id, rootView);
      if (toggleButtonThu == null) {
        break missingId;
      }

      id = R.id.toggleButtonTue;
      ToggleButton toggleButtonTue = (ToggleButton) ViewFinder.findView(id, rootView);
      if (toggleButtonTue == null) {
        break missingId;
      }

      id = R.id.toggleButtonWed;
      ToggleButton toggleButtonWed = (ToggleButton) ViewFinder.findView(id, rootView);
      if (toggleButtonWed == null) {
        break missingId;
      }

      // All twenty-four lookups succeeded here; the root must be a ConstraintLayout, or the cast
      // throws ClassCastException.
      return new BottomSheetPrayerTimeBinding((ConstraintLayout) rootView, bipSound, close,
          closeImage, daysLayout, desc1, desc2, desc3, earlyCardView, earlyReminderSettings,
          headImage, okeyButton, praySound, reminderCardview, reminderGroup, silent, spinner,
          titleText, toggleButtonFri, toggleButtonMon, toggleButtonSat, toggleButtonSun,
          toggleButtonThu, toggleButtonTue, toggleButtonWed);
    }
    // getResourceName turns the id kept in id into its package:type/entry name, for example naming
    // spinner when that lookup broke out.
    ErrorReporter.reportError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;

  }
}
