/*
 * Binds the fragment_pray_rug layout: an ad view, a Material text view, two text views, four image
 * views and a nested ConstraintLayout, all under a ConstraintLayout root. inflate builds the
 * views, and bind resolves the nine children by id in alphabetical order of their field names.
 * That order decides which id is reported when more than one is missing. The private constructor
 * only stores what bind found, so a built binding holds all nine views. If any lookup yields null,
 * bind reports it and returns null.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.textview.MaterialTextView;
import com.lorlemex.norlavik.namazmodule.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class FragmentPrayRugBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adViewContainer;

  @NonNull
  public final MaterialTextView compassBottomText;

  @NonNull
  public final ImageView compassImageView;

  /**
   * A ConstraintLayout nested inside the root, separate from the root held in rootView.
   */
  @NonNull
  public final ConstraintLayout compassLayout;

  @NonNull
  public final TextView degreeTextView;

  @NonNull
  public final TextView directionTextView;

  /**
   * The field name comes directly from the layout id imageView.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView kabeImageView;

  @NonNull
  public final ImageView needleImageView;

  private FragmentPrayRugBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView adViewContainer, @NonNull MaterialTextView compassBottomText,
      @NonNull ImageView compassImageView, @NonNull ConstraintLayout compassLayout,
      @NonNull TextView degreeTextView, @NonNull TextView directionTextView,
      @NonNull ImageView imageView, @NonNull ImageView kabeImageView,
      @NonNull ImageView needleImageView) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.compassBottomText = compassBottomText;
    this.compassImageView = compassImageView;
    this.compassLayout = compassLayout;
    this.degreeTextView = degreeTextView;
    this.directionTextView = directionTextView;
    this.imageView = imageView;
    this.kabeImageView = kabeImageView;
    this.needleImageView = needleImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrayRugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrayRugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the returned view. The parent is used only to
    // create its layout params.
    View root = inflater.inflate(R.layout.fragment_pray_rug, parent, false);
    // attachToParent true requires a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrayRugBinding bind(@NonNull View rootView) {
    // On the first missing view, the block is left with its id for the error report.
    int id;
    missingId: {
      // Each step stores its id before the lookup, so id always names the view whose lookup just
      // ran.
      id = R.id.ad_view_container;
      AdView adViewContainer = (AdView) ViewFinder.find(id, rootView);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.compass_bottom_text;
      MaterialTextView compassBottomText = (MaterialTextView) ViewFinder.find(id, rootView);
      if (compassBottomText == null) {
        break missingId;
      }

      id = R.id.compass_imageView;
      ImageView compassImageView = (ImageView) ViewFinder.find(id, rootView);
      if (compassImageView == null) {
        break missingId;
      }

      // Example: the first three views are found but compass_layout is missing, so the block is
      // left here with id set to R.id.compass_layout. The report names compass_layout, and
      // degreeTextView and the views after it are not searched.
      id = R.id.compass_layout;
      // The cast requires the view under compass_layout to be a ConstraintLayout, or
      // ClassCastException is thrown before the null check.
      ConstraintLayout compassLayout = (ConstraintLayout) ViewFinder.find(id, rootView);
      if (compassLayout == null) {
        break missingId;
      }

      id = R.id.degreeTextView;
      TextView degreeTextView = (TextView) ViewFinder.find(id, rootView);
      if (degreeTextView == null) {
        break missingId;
      }

      id = R.id.directionTextView;
      TextView directionTextView = (TextView) ViewFinder.find(id, rootView);
      if (directionTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewFinder.find(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.kabe_imageView;
      ImageView kabeImageView = (ImageView) ViewFinder.find(id, rootView);
      if (kabeImageView == null) {
        break missingId;
      }

      id = R.id.needle_imageView;
      ImageView needleImageView = (ImageView) ViewFinder.find(id, rootView);
      if (needleImageView == null) {
        break missingId;
      }

      // Constructor arguments follow the lookup order, and rootView must be a ConstraintLayout for
      // this cast.
      return new FragmentPrayRugBinding((ConstraintLayout) rootView, adViewContainer,
          compassBottomText, compassImageView, compassLayout, degreeTextView, directionTextView,
          imageView, kabeImageView, needleImageView);
    }
    // Only the first missing view is named, even if several are absent.
    ErrorReporter.report("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
