/*
 * Binds the fragment_edit_zikir layout, exposing eighteen child views. These include three groups
 * (intent, name, target) of edit text, input layout and text view, plus buttons, images, dividers
 * and text views. inflate builds the view tree from the layout resource and passes its root to
 * bind. bind looks up every id in alphabetical field order and calls the private constructor only
 * when all are present. A missing id makes bind report that id's resource name through
 * ErrorReporter and return null, so callers of bind or inflate get null rather than a partial
 * binding.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.lorlemex.norlavik.namazmodule.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class FragmentEditZikirBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final MaterialTextView descTextview;

  /**
   * divider and divider2 are plain Views found under the ids divider and divider_2. No cast is
   * applied, so their widget type is not checked.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView headImage;

  /**
   * Each of the three groups keeps its TextInputEditText and TextInputLayout as separate fields,
   * each found by its own id. Both ids must therefore exist for bind to succeed.
   */
  @NonNull
  public final TextInputEditText intentEditText;

  @NonNull
  public final TextInputLayout intentTextInputLayout;

  @NonNull
  public final MaterialTextView intentTextview;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputLayout nameTextInputLayout;

  @NonNull
  public final MaterialTextView nameTextview;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextInputEditText targetEditText;

  @NonNull
  public final TextInputLayout targetTextInputLayout;

  @NonNull
  public final MaterialTextView targetTextview;

  @NonNull
  public final MaterialTextView titleTextview;

  /**
   * Parameters follow the same alphabetical order as the fields. Several neighbours share a type,
   * such as the MaterialTextViews and TextInputEditTexts, so swapping two arguments at the call in
   * bind would still compile but bind the wrong views.
   */
  private FragmentEditZikirBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull ImageView closeImage,
      @NonNull MaterialButton deleteButton, @NonNull MaterialTextView descTextview,
      @NonNull View divider, @NonNull View divider2, @NonNull ImageView headImage,
      @NonNull TextInputEditText intentEditText, @NonNull TextInputLayout intentTextInputLayout,
      @NonNull MaterialTextView intentTextview, @NonNull TextInputEditText nameEditText,
      @NonNull TextInputLayout nameTextInputLayout, @NonNull MaterialTextView nameTextview,
      @NonNull MaterialButton saveButton, @NonNull TextInputEditText targetEditText,
      @NonNull TextInputLayout targetTextInputLayout, @NonNull MaterialTextView targetTextview,
      @NonNull MaterialTextView titleTextview) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.closeImage = closeImage;
    this.deleteButton = deleteButton;
    this.descTextview = descTextview;
    this.divider = divider;
    this.divider2 = divider2;
    this.headImage = headImage;
    this.intentEditText = intentEditText;
    this.intentTextInputLayout = intentTextInputLayout;
    this.intentTextview = intentTextview;
    this.nameEditText = nameEditText;
    this.nameTextInputLayout = nameTextInputLayout;
    this.nameTextview = nameTextview;
    this.saveButton = saveButton;
    this.targetEditText = targetEditText;
    this.targetTextInputLayout = targetTextInputLayout;
    this.targetTextview = targetTextview;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so LayoutInflater discards the root's layout_ attributes. This
   * suits callers that set layout params themselves.
   */
  @NonNull
  public static FragmentEditZikirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditZikirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets LayoutInflater build layout params from parent while
    // still returning the layout root, which bind expects. The addView below then attaches on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_zikir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as it is this layout's ConstraintLayout
   * root. All eighteen ids are required, and no field in the result may be null.
   */
  public static FragmentEditZikirBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is written before each lookup so the exit after the block can name the failing view.
      // The walk stops at the first null: with name_edit_text missing, ten views are found, the
      // eleventh lookup fails and the remaining seven ids are never tried.
      id = R.id.cancel_button;
      MaterialButton cancelButton = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.close_image;
      ImageView closeImage = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.delete_button;
      MaterialButton deleteButton = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.desc_textview;
      MaterialTextView descTextview = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
      if (descTextview == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewFinder.findChildViewById(id, rootView);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewFinder.findChildViewById(id, rootView);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.head_image;
      ImageView headImage = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.intent_edit_text;
      TextInputEditText intentEditText = (TextInputEditText) ViewFinder.findChildViewById(id, rootView);
      if (intentEditText == null) {
        break missingId;
      }

      id = R.id.intent_text_input_layout;
      TextInputLayout intentTextInputLayout = (TextInputLayout) ViewFinder.findChildViewById(id, rootView);
      if (intentTextInputLayout == null) {
        break missingId;
      }

      id = R.id.intent_textview;
      MaterialTextView intentTextview = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
      if (intentTextview == null) {
        break missingId;
      }

      id = R.id.name_edit_text;
      TextInputEditText nameEditText = (TextInputEditText) ViewFinder.findChildViewById(id, rootView);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.name_text_input_layout;
      TextInputLayout nameTextInputLayout = (TextInputLayout) ViewFinder.findChildViewById(id, rootView);
      if (nameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.name_textview;
      MaterialTextView nameTextview = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
      if (nameTextview == null) {
        break missingId;
      }

      id = R.id.save_button;
      MaterialButton saveButton = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (saveButton == null) {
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

      id = R.id.target_textview;
      MaterialTextView targetTextview = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
      if (targetTextview == null) {
        break missingId;
      }

      id = R.id.title_textview;
      MaterialTextView titleTextview = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
      if (titleTextview == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null, as the constructor's
      // annotations demand.
      return new FragmentEditZikirBinding((ConstraintLayout) rootView, cancelButton, closeImage,
          deleteButton, descTextview, divider, divider2, headImage, intentEditText,
          intentTextInputLayout, intentTextview, nameEditText, nameTextInputLayout, nameTextview,
          saveButton, targetEditText, targetTextInputLayout, targetTextview, titleTextview);
    }
    // id still holds the failing view's id, which is turned into its full resource name for the
    // message. The method then returns null instead of throwing.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
