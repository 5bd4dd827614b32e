/*
 * Binds the layout_toolbar_kible layout, whose root is a Toolbar holding ImageViews, a
 * LinearLayout and TextViews. Both inflate overloads inflate the layout without attaching it,
 * optionally add it to a parent with addView, and pass the root to bind. bind finds eleven
 * children by id in a fixed order and uses the root itself for the toolbar field, then builds a
 * binding whose references are all final. The first lookup that yields null is reported by
 * resource name through ErrorReporter, and bind then returns null.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.lorlemex.norlavik.namazmodule.R;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class LayoutToolbarKibleBinding implements ViewBinding {
  /**
   * The Toolbar passed to bind; getRoot returns it, and the public toolbar field holds the same
   * instance.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final ImageView speakerIcon;

  /**
   * Set from a cast of the root, not from an id lookup, so it is never a separate child view.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarEditIcon;

  @NonNull
  public final ImageView toolbarQuranTypeSwitch;

  @NonNull
  public final ImageView toolbarSaveIcon;

  @NonNull
  public final ImageView toolbarShareIcon;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private so instances come only from bind, which guarantees every argument was found before
   * this runs.
   */
  private LayoutToolbarKibleBinding(@NonNull Toolbar rootView, @NonNull ImageView backButton,
      @NonNull ImageView closeButton, @NonNull ImageView locationIcon,
      @NonNull LinearLayout locationLayout, @NonNull TextView locationText,
      @NonNull ImageView speakerIcon, @NonNull Toolbar toolbar, @NonNull ImageView toolbarEditIcon,
      @NonNull ImageView toolbarQuranTypeSwitch, @NonNull ImageView toolbarSaveIcon,
      @NonNull ImageView toolbarShareIcon, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.locationIcon = locationIcon;
    this.locationLayout = locationLayout;
    this.locationText = locationText;
    this.speakerIcon = speakerIcon;
    this.toolbar = toolbar;
    this.toolbarEditIcon = toolbarEditIcon;
    this.toolbarQuranTypeSwitch = toolbarQuranTypeSwitch;
    this.toolbarSaveIcon = toolbarSaveIcon;
    this.toolbarShareIcon = toolbarShareIcon;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching; the caller must add the returned Toolbar to a
   * hierarchy.
   */
  @NonNull
  public static LayoutToolbarKibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation, so passing attachToParent true with a null
   * parent fails at that call.
   */
  @NonNull
  public static LayoutToolbarKibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the Toolbar root rather than the parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.layout_toolbar_kible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a Toolbar containing all eleven ids below; a wrong root type throws
   * ClassCastException instead of being reported.
   */
  @NonNull
  public static LayoutToolbarKibleBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one leaves the block with its id.
    int id;
    // Example: if speaker_icon is missing, the five lookups before it succeed, the block is left
    // with id equal to R.id.speaker_icon, that name is reported, and the five ids after the cast
    // are never looked up.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewFinder.findView(id, rootView);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewFinder.findView(id, rootView);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = ViewFinder.findView(id, rootView);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.location_layout;
      LinearLayout locationLayout = ViewFinder.findView(id, rootView);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = ViewFinder.findView(id, rootView);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.speaker_icon;
      ImageView speakerIcon = ViewFinder.findView(id, rootView);
      if (speakerIcon == null) {
        break missingId;
      }

      // A root that is not a Toolbar fails here with ClassCastException, but only after the first
      // six lookups have succeeded.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.toolbar_edit_icon;
      ImageView toolbarEditIcon = ViewFinder.findView(id, rootView);
      if (toolbarEditIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_quran_type_switch;
      ImageView toolbarQuranTypeSwitch = ViewFinder.findView(id, rootView);
      if (toolbarQuranTypeSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar_save_icon;
      ImageView toolbarSaveIcon = ViewFinder.findView(id, rootView);
      if (toolbarSaveIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_share_icon;
      ImageView toolbarShareIcon = ViewFinder.findView(id, rootView);
      if (toolbarShareIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewFinder.findView(id, rootView);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the first argument, so rootView and toolbar are the
      // same object.
      return new LayoutToolbarKibleBinding((Toolbar) rootView, backButton, closeButton, locationIcon,
          locationLayout, locationText, speakerIcon, toolbar, toolbarEditIcon, toolbarQuranTypeSwitch,
          toolbarSaveIcon, toolbarShareIcon, toolbarTitle);
    }
    // Resolves the failing id to its package:type/entry resource name; getResourceName throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported before returning, so it is recorded even if the caller ignores the
    // result.
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // The caller receives null instead of a binding and must check for it before using any field.
    return null;
  }
}
