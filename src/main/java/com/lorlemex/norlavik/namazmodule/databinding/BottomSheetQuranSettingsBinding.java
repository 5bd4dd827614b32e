/*
 * Binds the Quran settings bottom sheet: a reciter picker inside a text input layout, three
 * text-size buttons and two direction buttons with their two toggle groups, a save button, a close
 * icon and labels. inflate builds the layout, and bind fetches each of the sixteen children. A
 * binding is returned only when every child exists. Lookups run in field-name order, and the id of
 * the current one is kept so a failure can be reported by name.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.lorlemex.norlavik.namazmodule.R;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class BottomSheetQuranSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView actReciter;

  @NonNull
  public final MaterialButton btnDirHorizontal;

  @NonNull
  public final MaterialButton btnDirVertical;

  /**
   * Typed as AppCompatButton, unlike the MaterialButton fields, so the view with this id in the
   * layout must be of a matching class or bind's cast throws.
   */
  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final MaterialButton btnSizeLarge;

  @NonNull
  public final MaterialButton btnSizeMedium;

  @NonNull
  public final MaterialButton btnSizeSmall;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout layoutTextSizeSetting;

  @NonNull
  public final LinearLayout layoutTransitionSetting;

  /**
   * Kept as a plain View; bind does no cast for it, so any view class with this id is accepted.
   */
  @NonNull
  public final View pill;

  @NonNull
  public final TextInputLayout tilReciter;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButtonToggleGroup toggleGroupDirection;

  @NonNull
  public final MaterialButtonToggleGroup toggleGroupTextSize;

  @NonNull
  public final TextView tvReciterLabel;

  /**
   * Private, so instances come only from bind. Parameters are in field-name order and must match
   * bind's argument list; the five MaterialButton parameters sit next to each other, so a swap
   * would still compile.
   */
  private BottomSheetQuranSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView actReciter, @NonNull MaterialButton btnDirHorizontal,
      @NonNull MaterialButton btnDirVertical, @NonNull AppCompatButton btnSave,
      @NonNull MaterialButton btnSizeLarge, @NonNull MaterialButton btnSizeMedium,
      @NonNull MaterialButton btnSizeSmall, @NonNull ImageView closeButton,
      @NonNull LinearLayout layoutTextSizeSetting, @NonNull LinearLayout layoutTransitionSetting,
      @NonNull View pill, @NonNull TextInputLayout tilReciter, @NonNull TextView title,
      @NonNull MaterialButtonToggleGroup toggleGroupDirection,
      @NonNull MaterialButtonToggleGroup toggleGroupTextSize, @NonNull TextView tvReciterLabel) {
    this.rootView = rootView;
    this.actReciter = actReciter;
    this.btnDirHorizontal = btnDirHorizontal;
    this.btnDirVertical = btnDirVertical;
    this.btnSave = btnSave;
    this.btnSizeLarge = btnSizeLarge;
    this.btnSizeMedium = btnSizeMedium;
    this.btnSizeSmall = btnSizeSmall;
    this.closeButton = closeButton;
    this.layoutTextSizeSetting = layoutTextSizeSetting;
    this.layoutTransitionSetting = layoutTransitionSetting;
    this.pill = pill;
    this.tilReciter = tilReciter;
    this.title = title;
    this.toggleGroupDirection = toggleGroupDirection;
    this.toggleGroupTextSize = toggleGroupTextSize;
    this.tvReciterLabel = tvReciterLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetQuranSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is left detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetQuranSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it while leaving the attach to the
    // next step; a true attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.bottom_sheet_quran_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull

public static BottomSheetQuranSettingsBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so after a break the report names the first missing view,
    // for example R.id.btn_save when the save button is absent.
    int id;
    // A failed lookup breaks out of this block past the return and falls through to the report;
    // views after the missing one are never looked up.
    missingId: {
      id = R.id.act_reciter;
      // A view of another class under this id throws ClassCastException here instead of being
      // reported as missing.
      AutoCompleteTextView actReciter = (AutoCompleteTextView) ViewFinder.findView(id, rootView);
      if (actReciter == null) {
        break missingId;
      }

      id = R.id.btn_dir_horizontal;
      MaterialButton btnDirHorizontal = (MaterialButton) ViewFinder.findView(id, rootView);
      if (btnDirHorizontal == null) {
        break missingId;
      }

      id = R.id.btn_dir_vertical;
      MaterialButton btnDirVertical = (MaterialButton) ViewFinder.findView(id, rootView);
      if (btnDirVertical == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AppCompatButton btnSave = (AppCompatButton) ViewFinder.findView(id, rootView);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_size_large;
      MaterialButton btnSizeLarge = (MaterialButton) ViewFinder.findView(id, rootView);
      if (btnSizeLarge == null) {
        break missingId;
      }

      id = R.id.btn_size_medium;
      MaterialButton btnSizeMedium = (MaterialButton) ViewFinder.findView(id, rootView);
      if (btnSizeMedium == null) {
        break missingId;
      }

      id = R.id.btn_size_small;
      MaterialButton btnSizeSmall = (MaterialButton) ViewFinder.findView(id, rootView);
      if (btnSizeSmall == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = (ImageView) ViewFinder.findView(id, rootView);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.layout_text_size_setting;
      LinearLayout layoutTextSizeSetting = (LinearLayout) ViewFinder.findView(id, rootView);
      if (layoutTextSizeSetting == null) {
        break missingId;
      }

      id = R.id.layout_transition_setting;
      LinearLayout layoutTransitionSetting = (LinearLayout) ViewFinder.findView(id, rootView);
      if (layoutTransitionSetting == null) {
        break missingId;
      }

      id = R.id.pill;
      View pill = ViewFinder.findView(id, rootView);
      if (pill == null) {
        break missingId;
      }

      id = R.id.til_reciter;
      TextInputLayout tilReciter = (TextInputLayout) ViewFinder.findView(id, rootView);
      if (tilReciter == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewFinder.findView(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.toggle_group_direction;
      // The two toggle groups are fetched as views of their own; the size and direction buttons
      // above are looked up separately, not through these groups.
      MaterialButtonToggleGroup toggleGroupDirection = (MaterialButtonToggleGroup) ViewFinder.findView(id, rootView);
      if (toggleGroupDirection == null) {
        break missingId;
      }

      id = R.id.toggle_group_text_size;
      MaterialButtonToggleGroup toggleGroupTextSize = (MaterialButtonToggleGroup) ViewFinder.findView(id, rootView);
      if (toggleGroupTextSize == null) {
        break missingId;
      }

      id = R.id.tv_reciter_label;
      TextView tvReciterLabel = (TextView) ViewFinder.findView(id, rootView);
      if (tvReciterLabel == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view; the root must be a ConstraintLayout,
      // or this cast throws ClassCastException.
      return new BottomSheetQuranSettingsBinding((ConstraintLayout) rootView, actReciter,
          btnDirHorizontal, btnDirVertical, btnSave, btnSizeLarge, btnSizeMedium, btnSizeSmall,
          closeButton, layoutTextSizeSetting, layoutTransitionSetting, pill, tilReciter, title,
          toggleGroupDirection, toggleGroupTextSize, tvReciterLabel);
    }
    // getResourceName turns the kept id into its package:type/entry name, so the report shows the
    // layout name of the missing view and not a raw number.
    ErrorReporter.reportError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;

  }
}
