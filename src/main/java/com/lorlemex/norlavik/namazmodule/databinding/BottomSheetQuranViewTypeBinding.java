/*
 * Creates or wraps the view tree of the bottom_sheet_quran_view_type layout and exposes its
 * thirteen child views as typed final fields. Both inflate overloads end in bind, which looks up
 * each child by resource id under the given root, casts it to its declared widget type and passes
 * it to the private constructor. The first child that cannot be found stops the lookups, is
 * reported through ErrorReporter by its resource name, and makes bind return null instead of a
 * binding. A binding object never changes after it is built, so callers read the fields directly.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlemex.norlavik.namazmodule.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class BottomSheetQuranViewTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView icListBottom;

  @NonNull
  public final ImageView icListTop;

  @NonNull
  public final ImageView icMushafBottom;

  @NonNull
  public final ImageView icMushafTop;

  @NonNull
  public final ImageView imgList;

  @NonNull
  public final ImageView imgMushaf;

  @NonNull
  public final LinearLayout layoutList;

  @NonNull
  public final LinearLayout layoutMushaf;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final View pill;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to get an instance, and every argument it passes has already
   * passed a null check.
   */
  private BottomSheetQuranViewTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull ImageView closeButton,
      @NonNull ImageView icListBottom, @NonNull ImageView icListTop,
      @NonNull ImageView icMushafBottom, @NonNull ImageView icMushafTop,
      @NonNull ImageView imgList, @NonNull ImageView imgMushaf, @NonNull LinearLayout layoutList,
      @NonNull LinearLayout layoutMushaf, @NonNull LinearLayout optionsLayout, @NonNull View pill,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.closeButton = closeButton;
    this.icListBottom = icListBottom;
    this.icListTop = icListTop;
    this.icMushafBottom = icMushafBottom;
    this.icMushafTop = icMushafTop;
    this.imgList = imgList;
    this.imgMushaf = imgMushaf;
    this.layoutList = layoutList;
    this.layoutMushaf = layoutMushaf;
    this.optionsLayout = optionsLayout;
    this.pill = pill;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetQuranViewTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params for the
    // root, so the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetQuranViewTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the next step. Either way, bind receives the layout's own root and not
    // the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_quran_view_type, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, because it is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetQuranViewTypeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, so when a break leaves this block, id still names
    // the view that was missing. For example, if btn_continue is found but close_button is not, id
    // holds R.id.close_button and the report names that resource.
    missingId: {
      id = R.id.btn_continue;
      AppCompatButton btnContinue = (AppCompatButton) ViewFinder.find(id, rootView);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = (ImageView) ViewFinder.find(id, rootView);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.icListBottom;
      ImageView icListBottom = (ImageView) ViewFinder.find(id, rootView);
      if (icListBottom == null) {
        break missingId;
      }

      id = R.id.icListTop;
      ImageView icListTop = (ImageView) ViewFinder.find(id, rootView);
      if (icListTop == null) {
        break missingId;
      }

      id = R.id.icMushafBottom;
      ImageView icMushafBottom = (ImageView) ViewFinder.find(id, rootView);
      if (icMushafBottom == null) {
        break missingId;
      }

      id = R.id.icMushafTop;
      ImageView icMushafTop = (ImageView) ViewFinder.find(id, rootView);
      if (icMushafTop == null) {
        break missingId;
      }

      id = R.id.img_list;
      ImageView imgList = (ImageView) ViewFinder.find(id, rootView);
      if (imgList == null) {
        break missingId;
      }

      id = R.id.img_mushaf;
      ImageView imgMushaf = (ImageView) ViewFinder.find(id, rootView);
      if (imgMushaf == null) {
        break missingId;
      }

      id = R.id.layout_list;
      LinearLayout layoutList = (LinearLayout) ViewFinder.find(id, rootView);
      if (layoutList == null) {
        break missingId;
      }

      id = R.id.layout_mushaf;
      LinearLayout layoutMushaf = (LinearLayout) ViewFinder.find(id, rootView);
      if (layoutMushaf == null) {
        break missingId;
      }

      id = R.id.options_layout;
      LinearLayout optionsLayout = (LinearLayout) ViewFinder.find(id, rootView);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.pill;
      // Not cast, so a view of any class with this id is accepted.
      View pill = ViewFinder.find(id, rootView);
      if (pill == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewFinder.find(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after every child has been found. A root that is not a
      // ConstraintLayout raises ClassCastException here and does not go through the report below.
      return new BottomSheetQuranViewTypeBinding((ConstraintLayout) rootView, btnContinue,
          closeButton, icListBottom, icListTop, icMushafBottom, icMushafTop, imgList, imgMushaf,
          layoutList, layoutMushaf, optionsLayout, pill, title);
    }
    // Reached only through a break. getResourceName turns the numeric id into the resource's full
    // package:type/entry name, which is easier to read than the raw integer.
    ErrorReporter.report("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
    // Once the report call has returned, the caller receives null rather than a partly filled
    // binding.
    return null;
  }
}
