/*
 * Binds the views of the dialog_surah_list layout into one object with a final field per widget.
 * inflate builds the view tree from the layout resource and hands its root to bind. bind looks up
 * ten child ids in a fixed order and passes them to the private constructor. If any id is absent,
 * bind stops at that id, reports its resource name through ErrorReporter and returns null instead
 * of a binding. Callers then reach widgets through the public fields and the whole tree through
 * getRoot.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.lorlemex.norlavik.namazmodule.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class DialogSurahListBinding implements ViewBinding {
  /**
   * Holds the same View object that bind received, cast to ConstraintLayout. getRoot returns it so
   * the caller can place or show the whole layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final MaterialButton juzButton;

  @NonNull
  public final MaterialButton okeyButton;

  @NonNull
  public final MaterialButton pageButton;

  @NonNull
  public final RecyclerView recyclerViewName;

  @NonNull
  public final RecyclerView recyclerViewVerse;

  @NonNull
  public final MaterialButton surahButton;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final LinearLayout typeSelectLayout;

  private DialogSurahListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeImage,
      @NonNull ImageView headImage, @NonNull MaterialButton juzButton,
      @NonNull MaterialButton okeyButton, @NonNull MaterialButton pageButton,
      @NonNull RecyclerView recyclerViewName, @NonNull RecyclerView recyclerViewVerse,
      @NonNull MaterialButton surahButton, @NonNull MaterialTextView title,
      @NonNull LinearLayout typeSelectLayout) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.headImage = headImage;
    this.juzButton = juzButton;
    this.okeyButton = okeyButton;
    this.pageButton = pageButton;
    this.recyclerViewName = recyclerViewName;
    this.recyclerViewVerse = recyclerViewVerse;
    this.surahButton = surahButton;
    this.title = title;
    this.typeSelectLayout = typeSelectLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and never attaches, so the root is inflated without a parent and
   * LayoutInflater ignores the root's layout_ attributes. Use the three-argument form when a
   * parent is at hand.
   */
  @NonNull
  public static DialogSurahListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSurahListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for its layout params, but attachment is false here, so inflate returns
    // the layout's own root rather than the parent, which is what bind needs. The optional attach
    // is then done by hand with addView, so calling with attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_surah_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated view as well as one from inflate. rootView must be this layout's
   * root and a ConstraintLayout, or the cast in the return throws ClassCastException. Returns
   * null, not a binding, when any required child is missing.
   */
  public static DialogSurahListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a break leaves the labeled block it still
    // holds the id that was not found. Lookups run in field order and stop at the first missing
    // one: with juz_button missing, page_button and every later id are never checked.
    missingId: {
      id = R.id.close_image;
      ImageView closeImage = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.head_image;
      ImageView headImage = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.juz_button;
      MaterialButton juzButton = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (juzButton == null) {
        break missingId;
      }

      id = R.id.okey_button;
      MaterialButton okeyButton = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (okeyButton == null) {
        break missingId;
      }

      id = R.id.page_button;
      MaterialButton pageButton = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (pageButton == null) {
        break missingId;
      }

      id = R.id.recycler_view_name;
      RecyclerView recyclerViewName = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (recyclerViewName == null) {
        break missingId;
      }

      id = R.id.recycler_view_verse;
      RecyclerView recyclerViewVerse = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (recyclerViewVerse == null) {
        break missingId;
      }

      id = R.id.surah_button;
      MaterialButton surahButton = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (surahButton == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.type_select_layout;
      LinearLayout typeSelectLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (typeSelectLayout == null) {
        break missingId;
      }

      return new DialogSurahListBinding((ConstraintLayout) rootView, closeImage, headImage,
          juzButton, okeyButton, pageButton, recyclerViewName, recyclerViewVerse, surahButton,
          title, typeSelectLayout);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the report
    // message, for example a name ending in id/juz_button.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
