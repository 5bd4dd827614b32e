/*
 * Holds typed references to the 15 required views of the bottom_sheet_zikir_share_settings layout
 * under a ConstraintLayout root. These include buttons with the ids btn_100, btn_33, btn_99 and
 * btn_unlimited, a text input with its input layout, and save and cancel buttons. inflate always
 * creates views from that layout and passes the root to bind. bind checks each id in a fixed order
 * and casts the o_2.g result to its widget class. A null at any step ends the walk, reports that
 * id's resource name and returns null; success passes the root and all 15 views to the private
 * constructor.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.lorlemex.norlavik.namazmodule.R;

import androidx.viewbinding.ViewBinding;

import app.events.o_2;

import errors.ErrorReporter;

public final class BottomSheetZikirShareSettingsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Field names drop the underscore of their ids: btn100 comes from R.id.btn_100, so a search for
   * one spelling misses the other.
   */
  public final MaterialButton btn100;

  public final MaterialButton btn33;

  public final MaterialButton btn99;

  public final MaterialButton btnUnlimited;

  public final MaterialButton cancelButton;

  public final ImageView closeButton;

  public final ImageView headImage;

  public final MaterialTextView repeatCountText;

  /**
   * repeatEditText and repeatTextInputLayout come from two separate ids, and both are required;
   * the edit text is checked first.
   */
  public final TextInputEditText repeatEditText;

  public final TextInputLayout repeatTextInputLayout;

  public final MaterialButton saveButton;

  public final MaterialTextView title;

  /**
   * Its id is toggleContainer, camel case unlike the other ids here, so the name reported when it
   * is missing ends in id/toggleContainer.
   */
  public final LinearLayout toggleContainer;

  public final MaterialTextView viewText;

  public final MaterialTextView zikirName;

  private BottomSheetZikirShareSettingsBinding(ConstraintLayout rootView,
      MaterialButton btn100, MaterialButton btn33, MaterialButton btn99,
      MaterialButton btnUnlimited, MaterialButton cancelButton,
      ImageView closeButton, ImageView headImage,
      MaterialTextView repeatCountText, TextInputEditText repeatEditText,
      TextInputLayout repeatTextInputLayout, MaterialButton saveButton,
      MaterialTextView title, LinearLayout toggleContainer,
      MaterialTextView viewText, MaterialTextView zikirName) {
    this.rootView = rootView;
    this.btn100 = btn100;
    this.btn33 = btn33;
    this.btn99 = btn99;
    this.btnUnlimited = btnUnlimited;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.headImage = headImage;
    this.repeatCountText = repeatCountText;
    this.repeatEditText = repeatEditText;
    this.repeatTextInputLayout = repeatTextInputLayout;
    this.saveButton = saveButton;
    this.title = title;
    this.toggleContainer = toggleContainer;
    this.viewText = viewText;
    this.zikirName = zikirName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BottomSheetZikirShareSettingsBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the parent is never touched.
    return inflate(inflater, null, false);
  }

  public static BottomSheetZikirShareSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. Attaching is left to the explicit addView below, so
    // the view passed to bind is always the layout root.
    View root = inflater.inflate(R.layout.bottom_sheet_zikir_share_settings, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetZikirShareSettingsBinding bind(View rootView) {
    int id;
    // The checks start with btn_100, btn_33, btn_99 and btn_unlimited, so a layout lacking all
    // four reports btn_100 alone.
    missingId: {
      id = R.id.btn_100;
      MaterialButton btn100 = (MaterialButton) o_2.g(id, rootView);
      if (btn100 == null) {
        break missingId;
      }

      id = R.id.btn_33;
      MaterialButton btn33 = (MaterialButton) o_2.g(id, rootView);
      if (btn33 == null) {
        break missingId;
      }

      id = R.id.btn_99;
      MaterialButton btn99 = (MaterialButton) o_2.g(id, rootView);
      if (btn99 == null) {
        break missingId;
      }

      id = R.id.btn_unlimited;
      MaterialButton btnUnlimited = (MaterialButton) o_2.g(id, rootView);
      if (btnUnlimited == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      MaterialButton cancelButton = (MaterialButton) o_2.g(id, rootView);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = (ImageView) o_2.g(id, rootView);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.head_image;
      ImageView headImage = (ImageView) o_2.g(id, rootView);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.repeat_count_text;
      MaterialTextView repeatCountText = (MaterialTextView) o_2.g(id, rootView);
      if (repeatCountText == null) {
        break missingId;
      }

      id = R.id.repeat_edit_text;
      // Cast to TextInputEditText, so an object of another class under this id throws
      // ClassCastException instead of being reported as missing.
      TextInputEditText repeatEditText = (TextInputEditText) o_2.g(id, rootView);
      if (repeatEditText == null) {
        break missingId;
      }

      id = R.id.repeat_text_input_layout;
      TextInputLayout repeatTextInputLayout = (TextInputLayout) o_2.g(id, rootView);
      if (repeatTextInputLayout == null) {
        break missingId;
      }

      id = R.id.save_button;
      MaterialButton saveButton = (MaterialButton) o_2.g(id, rootView);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = (MaterialTextView) o_2.g(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.toggleContainer;
      LinearLayout toggleContainer = (LinearLayout) o_2.g(id, rootView);
      if (toggleContainer == null) {
        break missingId;
      }

      id = R.id.view_text;
      MaterialTextView viewText = (MaterialTextView) o_2.g(id, rootView);
      if (viewText == null) {
        break missingId;
      }

      id = R.id.zikir_name;
      MaterialTextView zikirName = (MaterialTextView) o_2.g(id, rootView);
      if (zikirName == null) {
        break missingId;
      }

      // The root itself is never checked for null; it is only cast to ConstraintLayout here, after
      // all 15 checks pass.
      return new BottomSheetZikirShareSettingsBinding((ConstraintLayout) rootView, btn100, btn33,
          btn99, btnUnlimited, cancelButton, closeButton, headImage, repeatCountText, repeatEditText,
          repeatTextInputLayout, saveButton, title, toggleContainer, viewText, zikirName);
    }
    // id still holds the failing id because each assignment comes right before its check. The name
    // is appended to a fixed message before it is reported.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
