/*
 * Binds the dialog_zikir_target layout. inflate creates the views from the layout resource and
 * hands the root to bind. bind checks eight child ids one after another and builds the binding
 * from them plus the root. The root is stored twice, as rootView for getRoot and as
 * dialogContainerLayout, and the latter needs no id lookup. When a child id is absent, bind
 * reports its resource name through ErrorReporter and returns null.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorlemex.norlavik.namazmodule.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class DialogZikirTargetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView alertDialogIcon;

  /**
   * Refers to the very object held in rootView, so reading this field or calling getRoot gives the
   * same ConstraintLayout instance.
   */
  @NonNull
  public final ConstraintLayout dialogContainerLayout;

  /**
   * Both dividers are kept as plain View with no cast, so any widget type found under divider_1
   * and divider_2 satisfies bind.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final MaterialButton okeyButton;

  @NonNull
  public final MaterialButton rejectButton;

  @NonNull
  public final TextInputEditText targetEditText;

  @NonNull
  public final TextInputLayout targetTextInputLayout;

  @NonNull
  public final AppCompatTextView txtDialogTitle;

  private DialogZikirTargetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView alertDialogIcon,
      @NonNull ConstraintLayout dialogContainerLayout, @NonNull View divider1,
      @NonNull View divider2, @NonNull MaterialButton okeyButton,
      @NonNull MaterialButton rejectButton, @NonNull TextInputEditText targetEditText,
      @NonNull TextInputLayout targetTextInputLayout, @NonNull AppCompatTextView txtDialogTitle) {
    this.rootView = rootView;
    this.alertDialogIcon = alertDialogIcon;
    this.dialogContainerLayout = dialogContainerLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.okeyButton = okeyButton;
    this.rejectButton = rejectButton;
    this.targetEditText = targetEditText;
    this.targetTextInputLayout = targetTextInputLayout;
    this.txtDialogTitle = txtDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater drops the root's layout_ attributes from XML and
   * the caller gets a detached tree.
   */
  @NonNull
  public static DialogZikirTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZikirTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false in this call so that inflate returns the layout root, not the parent,
    // for bind. addView below then attaches on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_zikir_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout. Beyond its children, the root must be a
   * ConstraintLayout, since it is cast both for dialogContainerLayout and in the constructor call.
   */
  public static DialogZikirTargetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id first so the exit after the label can name the missing view. Lookups
      // follow field order and stop at the first null: if okey_button is missing, the reject
      // button, edit text, input layout and title lookups never run.
      id = R.id.alert_dialog_icon;
      AppCompatImageView alertDialogIcon = (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
      if (alertDialogIcon == null) {
        break missingId;
      }

      // The root view itself is the dialog container.
      ConstraintLayout dialogContainerLayout = (ConstraintLayout) rootView;

      id = R.id.divider_1;
      View divider1 = ViewFinder.findChildViewById(id, rootView);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewFinder.findChildViewById(id, rootView);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.okey_button;
      MaterialButton okeyButton = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (okeyButton == null) {
        break missingId;
      }

      id = R.id.reject_button;
      MaterialButton rejectButton = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.target_edit_text;
      TextInputEditText targetEditText = (TextInputEditText) ViewFinder.findChildViewById(id, rootView);
      if (targetEditText == null) {
        break missingId;
      }

      id = R.id.target_text_input_layout;
      TextInputLayout targetTextInputLayout = (TextInputLayout) ViewFinder.findChildViewById(id, rootView);
      if (targetTextInputLayout == null) {
        break missingId;
      }

      id = R.id.txt_dialog_title;
      AppCompatTextView txtDialogTitle = (AppCompatTextView) ViewFinder.findChildViewById(id, rootView);
      if (txtDialogTitle == null) {
        break missingId;
      }

      return new DialogZikirTargetBinding((ConstraintLayout) rootView, alertDialogIcon,
          dialogContainerLayout, divider1, divider2, okeyButton, rejectButton, targetEditText,
          targetTextInputLayout, txtDialogTitle);
    }
    // id is the last one assigned, which is the first view that was not found. Its resource name
    // goes into the message passed to ErrorReporter.report, then null is returned.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
