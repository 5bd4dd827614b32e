/*
 * Binds the share_zikir_layout, rooted in a ScrollView, to typed fields for three
 * MaterialTextViews, a top image and a LinearLayout. inflate creates the layout and hands its root
 * to bind. bind looks up the five children by ID in a fixed order, casting each to its field type.
 * Only when all five are found does it build the binding; the first missing one is reported by
 * resource name via ErrorReporter and bind returns null.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;
import com.lorlemex.norlavik.namazmodule.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class ShareZikirLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this ScrollView; bind casts the given root to it only at the very end.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialTextView contentTextviewShare;

  /**
   * Must be a LinearLayout in the layout, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout shareComponent;

  @NonNull
  public final AppCompatImageView shareTopImage;

  @NonNull
  public final MaterialTextView targetTextviewShare;

  @NonNull
  public final MaterialTextView titleTextviewShare;

  private ShareZikirLayoutBinding(@NonNull ScrollView rootView,
      @NonNull MaterialTextView contentTextviewShare, @NonNull LinearLayout shareComponent,
      @NonNull AppCompatImageView shareTopImage,
      @NonNull MaterialTextView targetTextviewShare,
      @NonNull MaterialTextView titleTextviewShare) {
    this.rootView = rootView;
    this.contentTextviewShare = contentTextviewShare;
    this.shareComponent = shareComponent;
    this.shareTopImage = shareTopImage;
    this.targetTextviewShare = targetTextviewShare;
    this.titleTextviewShare = titleTextviewShare;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareZikirLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareZikirLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the ScrollView root, not parent, is returned; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.share_zikir_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareZikirLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is reassigned before each search. Example: with target_textview_share missing, the first
    // three lookups pass, id is R.id.target_textview_share at the break, and title_textview_share
    // is never checked.
    missingId: {
      id = R.id.content_textview_share;
      MaterialTextView contentTextviewShare = (MaterialTextView)ViewFinder.find(R.id.content_textview_share, rootView);
      if (contentTextviewShare == null) {
        break missingId;
      }

      id = R.id.share_component;
      LinearLayout shareComponent = (LinearLayout)ViewFinder.find(R.id.share_component, rootView);
      if (shareComponent == null) {
        break missingId;
      }

      id = R.id.share_top_image;
      AppCompatImageView shareTopImage = (AppCompatImageView)ViewFinder.find(R.id.share_top_image, rootView);
      if (shareTopImage == null) {
        break missingId;
      }

      id = R.id.target_textview_share;
      MaterialTextView targetTextviewShare = (MaterialTextView)ViewFinder.find(R.id.target_textview_share, rootView);
      if (targetTextviewShare == null) {
        break missingId;
      }

      id = R.id.title_textview_share;
      MaterialTextView titleTextviewShare = (MaterialTextView)ViewFinder.find(R.id.title_textview_share, rootView);
      if (titleTextviewShare == null) {
        break missingId;
      }

      // Casting the root to ScrollView happens only after all five lookups, so a root of another
      // type throws ClassCastException here rather than being reported.
      return new ShareZikirLayoutBinding((ScrollView) rootView, contentTextviewShare, shareComponent,
          shareTopImage, targetTextviewShare, titleTextviewShare);
    }
    // Resolves the failed ID to its resource name for the report.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
