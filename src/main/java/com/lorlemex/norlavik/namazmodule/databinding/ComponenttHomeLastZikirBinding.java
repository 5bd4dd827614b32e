/*
 * Connects the componentt_home_last_zikir layout to typed view references. inflate builds the view
 * tree from that layout and hands its root to bind. bind looks up seven required children by id
 * through ViewFinder and passes them to the private constructor, along with the root cast to
 * ConstraintLayout. The resulting object only holds these references and never reads or changes
 * the views. Lookups run in a fixed order and stop at the first id that yields nothing; that id's
 * resource name then goes to ErrorReporter instead of a holder being built.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.lorlemex.norlavik.namazmodule.R;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class ComponenttHomeLastZikirBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout and the value returned by getRoot; every public field
   * below is a view found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView maxTextview;

  @NonNull
  public final MaterialTextView nameTextview;

  @NonNull
  public final MaterialTextView numberTextview;

  @NonNull
  public final AppCompatImageView seperatorImageview;

  @NonNull
  public final AppCompatTextView startButton;

  @NonNull
  public final AppCompatImageView tesbihImageview;

  @NonNull
  public final MaterialTextView titleTextview;

  /**
   * Private, so instances come only from bind, which builds one only after every lookup has
   * returned a non-null view.
   */
  private ComponenttHomeLastZikirBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView maxTextview, @NonNull MaterialTextView nameTextview,
      @NonNull MaterialTextView numberTextview, @NonNull AppCompatImageView seperatorImageview,
      @NonNull AppCompatTextView startButton, @NonNull AppCompatImageView tesbihImageview,
      @NonNull MaterialTextView titleTextview) {
    this.rootView = rootView;
    this.maxTextview = maxTextview;
    this.nameTextview = nameTextview;
    this.numberTextview = numberTextview;
    this.seperatorImageview = seperatorImageview;
    this.startButton = startButton;
    this.tesbihImageview = tesbihImageview;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponenttHomeLastZikirBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponenttHomeLastZikirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than parent,
    // while a non-null parent still supplies layout parameters. Attaching is left to addView
    // below, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.componentt_home_last_zikir, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponenttHomeLastZikirBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // break missingId jumps past the return to the reporting code after this block, and id still
    // holds the value assigned just before the lookup that failed.
    missingId: {
      id = R.id.max_textview;
      MaterialTextView maxTextview = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
      if (maxTextview == null) {
        break missingId;
      }

      // For example, if name_textview is absent, id already equals R.id.name_textview when the
      // break happens, so that name is reported even though max_textview was found.
      id = R.id.name_textview;
      MaterialTextView nameTextview = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
      if (nameTextview == null) {
        break missingId;
      }

      id = R.id.number_textview;
      MaterialTextView numberTextview = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
      if (numberTextview == null) {
        break missingId;
      }

      id = R.id.seperator_imageview;
      AppCompatImageView seperatorImageview = (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
      if (seperatorImageview == null) {
        break missingId;
      }

      id = R.id.start_button;
      AppCompatTextView startButton = (AppCompatTextView) ViewFinder.findChildViewById(id, rootView);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.tesbih_imageview;
      AppCompatImageView tesbihImageview = (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
      if (tesbihImageview == null) {
        break missingId;
      }

      id = R.id.title_textview;
      MaterialTextView titleTextview = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
      if (titleTextview == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here instead of
      // reaching the report.
      return new ComponenttHomeLastZikirBinding((ConstraintLayout) rootView, maxTextview,
          nameTextview, numberTextview, seperatorImageview, startButton, tesbihImageview,
          titleTextview);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form,
    // so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
