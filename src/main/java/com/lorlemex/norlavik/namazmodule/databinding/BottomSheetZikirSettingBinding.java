/*
 * Holds typed references to the 23 required views of the bottom_sheet_zikir_setting layout, whose
 * root is a ConstraintLayout. inflate creates the view tree from that layout and always routes it
 * through bind. bind walks the ids in alphabetical order, casts each o_2.g result to its widget
 * class, and builds the binding only if none is null. The first null stops the walk: its resource
 * name goes to ErrorReporter.report and bind returns null, so a caller must handle a null binding
 * before touching any field.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.lorlemex.norlavik.namazmodule.R;

import androidx.viewbinding.ViewBinding;

import app.events.o_2;

import errors.ErrorReporter;

public final class BottomSheetZikirSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, cast to ConstraintLayout once every
   * check has succeeded.
   */
  private final ConstraintLayout rootView;

  public final MaterialButton approveButton;

  public final MaterialCardView buttonCardview;

  public final ImageView closeButton;

  /**
   * downButton and upButton are typed AppCompatButton, while the other buttons are MaterialButton.
   * If the layout changes a widget's class, the matching cast in bind must change too, or bind
   * throws ClassCastException.
   */
  public final AppCompatButton downButton;

  public final ImageView headImage;

  /**
   * The two switches and the sound and vibration text views use four separate ids, so removing any
   * one of them from the layout makes bind fail, even if its partner stays.
   */
  public final SwitchMaterial materialSwitchSound;

  public final SwitchMaterial materialSwitchVibration;

  public final MaterialTextView sound;

  /**
   * Seven colour-named image views share this class. Each is a separate required id, so dropping
   * any one from the layout makes bind return null.
   */
  public final AppCompatImageView tesbihBlack;

  public final AppCompatImageView tesbihBlue;

  public final MaterialButton tesbihButton;

  public final AppCompatImageView tesbihDarkBlue;

  public final AppCompatImageView tesbihGreen;

  public final AppCompatImageView tesbihPurple;

  public final AppCompatImageView tesbihRed;

  /**
   * This LinearLayout is its own required id. The colour images are passed to o_2.g with rootView,
   * not with this layout.
   */
  public final LinearLayout tesbihSelectLayout;

  public final AppCompatImageView tesbihWhite;

  /**
   * themeText, title and viewText share the MaterialTextView class with sound and vibration, so
   * only the id, not the class, tells them apart.
   */
  public final MaterialTextView themeText;

  public final MaterialTextView title;

  public final AppCompatButton upButton;

  public final MaterialTextView vibration;

  public final MaterialTextView viewText;

  public final MaterialButton zikirButton;

  private BottomSheetZikirSettingBinding(ConstraintLayout rootView,
      MaterialButton approveButton, MaterialCardView buttonCardview,
      ImageView closeButton, AppCompatButton downButton,
      ImageView headImage, SwitchMaterial materialSwitchSound,
      SwitchMaterial materialSwitchVibration, MaterialTextView sound,
      AppCompatImageView tesbihBlack, AppCompatImageView tesbihBlue,
      MaterialButton tesbihButton, AppCompatImageView tesbihDarkBlue,
      AppCompatImageView tesbihGreen, AppCompatImageView tesbihPurple,
      AppCompatImageView tesbihRed, LinearLayout tesbihSelectLayout,
      AppCompatImageView tesbihWhite, MaterialTextView themeText,
      MaterialTextView title, AppCompatButton upButton,
      MaterialTextView vibration, MaterialTextView viewText,
      MaterialButton zikirButton) {
    this.rootView = rootView;
    this.approveButton = approveButton;
    this.buttonCardview = buttonCardview;
    this.closeButton = closeButton;
    this.downButton = downButton;
    this.headImage = headImage;
    this.materialSwitchSound = materialSwitchSound;
    this.materialSwitchVibration = materialSwitchVibration;
    this.sound = sound;
    this.tesbihBlack = tesbihBlack;
    this.tesbihBlue = tesbihBlue;
    this.tesbihButton = tesbihButton;
    this.tesbihDarkBlue = tesbihDarkBlue;
    this.tesbihGreen = tesbihGreen;
    this.tesbihPurple = tesbihPurple;
    this.tesbihRed = tesbihRed;
    this.tesbihSelectLayout = tesbihSelectLayout;
    this.tesbihWhite = tesbihWhite;
    this.themeText = themeText;
    this.title = title;
    this.upButton = upButton;
    this.vibration = vibration;
    this.viewText = viewText;
    this.zikirButton = zikirButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BottomSheetZikirSettingBinding inflate(LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root gets no container layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  public static BottomSheetZikirSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind needs;
    // adding it to the parent is done separately below.
    View root = inflater.inflate(R.layout.bottom_sheet_zikir_setting, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetZikirSettingBinding bind(View rootView) {
    int id;
    // Every failed check breaks out of this label and skips the constructor. id keeps its last
    // assignment, which is what the error path names.
    missingId: {
      id = R.id.approve_button;
      // A non-null result of a different class throws ClassCastException instead of reaching the
      // error path; only null is reported.
      MaterialButton approveButton = (MaterialButton) o_2.g(id, rootView);
      if (approveButton == null) {
        break missingId;
      }

      id = R.id.button_cardview;
      MaterialCardView buttonCardview = (MaterialCardView) o_2.g(id, rootView);
      if (buttonCardview == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = (ImageView) o_2.g(id, rootView);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.down_button;
      AppCompatButton downButton = (AppCompatButton) o_2.g(id, rootView);
      if (downButton == null) {
        break missingId;
      }

      id = R.id.head_image;
      ImageView headImage = (ImageView) o_2.g(id, rootView);
      if (headImage == null) {
        break missingId;
      }

      // The sound switch is checked before the vibration switch, so if both are absent only
      // material_switch_sound is reported.
      id = R.id.material_switch_sound;
      SwitchMaterial materialSwitchSound = (SwitchMaterial) o_2.g(id, rootView);
      if (materialSwitchSound == null) {
        break missingId;
      }

      id = R.id.material_switch_vibration;
      SwitchMaterial materialSwitchVibration = (SwitchMaterial) o_2.g(id, rootView);
      if (materialSwitchVibration == null) {
        break missingId;
      }

      id = R.id.sound;
      MaterialTextView sound = (MaterialTextView) o_2.g(id, rootView);
      if (sound == null) {
        break missingId;
      }

      id = R.id.tesbih_black;
      AppCompatImageView tesbihBlack = (AppCompatImageView) o_2.g(id, rootView);
      if (tesbihBlack == null) {
        break missingId;
      }

      id = R.id.tesbih_blue;
      AppCompatImageView tesbihBlue = (AppCompatImageView) o_2.g(id, rootView);
      if (tesbihBlue == null) {
        break missingId;
      }

      id = R.id.tesbih_button;
      MaterialButton tesbihButton = (MaterialButton) o_2.g(id, rootView);
      if (tesbihButton == null) {
        break missingId;
      }

      id = R.id.tesbih_dark_blue;
      AppCompatImageView tesbihDarkBlue = (AppCompatImageView) o_2.g(id, rootView);
      if (tesbihDarkBlue == null) {
        break missingId;
      }

      id = R.id.tesbih_green;
      AppCompatImageView tesbihGreen = (AppCompatImageView) o_2.g(id, rootView);
      if (tesbihGreen == null) {
        break missingId;
      }

      id = R.id.tesbih_purple;
      AppCompatImageView tesbihPurple = (AppCompatImageView) o_2.g(id, rootView);
      if (tesbihPurple == null) {
        break missingId;
      }

      id = R.id.tesbih_red;
      AppCompatImageView tesbihRed = (AppCompatImageView) o_2.g(id, rootView);
      if (tesbihRed == null) {
        break missingId;
      }

      id = R.id.tesbih_select_layout;
      LinearLayout tesbihSelectLayout = (LinearLayout) o_2.g(id, rootView);
      if (tesbihSelectLayout == null) {
        break missingId;
      }

      id = R.id.tesbih_white;
      AppCompatImageView tesbihWhite = (AppCompatImageView) o_2.g(id, rootView);
      if (tesbihWhite == null) {
        break missingId;
      }

      id = R.id.theme_text;
      MaterialTextView themeText = (MaterialTextView) o_2.g(id, rootView);
      if (themeText == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = (MaterialTextView) o_2.g(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.up_button;
      AppCompatButton upButton = (AppCompatButton) o_2.g(id, rootView);
      if (upButton == null) {
        break missingId;
      }

      id = R.id.vibration;
      MaterialTextView vibration = (MaterialTextView) o_2.g(id, rootView);
      if (vibration == null) {
        break missingId;
      }

      id = R.id.view_text;
      MaterialTextView viewText = (MaterialTextView) o_2.g(id, rootView);
      if (viewText == null) {
        break missingId;
      }

      // zikir_button is checked last, so a layout missing only this view still runs all 22 earlier
      // casts before failing.
      id = R.id.zikir_button;
      MaterialButton zikirButton = (MaterialButton) o_2.g(id, rootView);
      if (zikirButton == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Several neighbours share a
      // class, such as the seven AppCompatImageView values, so a swap would still compile while
      // storing one view in another's field.
      return new BottomSheetZikirSettingBinding((ConstraintLayout) rootView, approveButton,
          buttonCardview, closeButton, downButton, headImage, materialSwitchSound,
          materialSwitchVibration, sound, tesbihBlack, tesbihBlue, tesbihButton, tesbihDarkBlue,
          tesbihGreen, tesbihPurple, tesbihRed, tesbihSelectLayout, tesbihWhite, themeText, title,
          upButton, vibration, viewText, zikirButton);
    }
    // getResourceName gives the full package:type/entry name; for example, a missing up_button
    // yields a name ending in id/up_button. It throws Resources.NotFoundException for an id with
    // no name.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
