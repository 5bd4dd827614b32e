/*
 * Binds the five child views of the component_home_last_kuran layout, four text views and one
 * image, to final fields under a ConstraintLayout root. inflate builds the layout and hands its
 * root to bind, which fetches the views by id one after another and constructs the binding only if
 * none is null. On the first null, bind reports the missing id's resource name through
 * ErrorReporter.report and returns null.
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

import com.google.android.material.textview.MaterialTextView;
import com.lorlemex.norlavik.namazmodule.R;

import errors.ErrorReporter;

import androidx.viewbinding.ViewBinding;

import app.events.o_2;

public final class ComponentHomeLastKuranBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView nameTextview;

  @NonNull
  public final MaterialTextView numberTextview;

  /**
   * startButton is declared as an AppCompatTextView, and bind casts to that same type, so the view
   * under start_button in the layout must be compatible or the cast fails.
   */
  @NonNull
  public final AppCompatTextView startButton;

  @NonNull
  public final AppCompatImageView tesbihImageview;

  @NonNull
  public final MaterialTextView titleTextview;

  private ComponentHomeLastKuranBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView nameTextview, @NonNull MaterialTextView numberTextview,
      @NonNull AppCompatTextView startButton, @NonNull AppCompatImageView tesbihImageview,
      @NonNull MaterialTextView titleTextview) {
    this.rootView = rootView;
    this.nameTextview = nameTextview;
    this.numberTextview = numberTextview;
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
  public static ComponentHomeLastKuranBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, then attaches by hand; with attachToParent true,
   * parent must not be null.
   */
  @NonNull
  public static ComponentHomeLastKuranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_home_last_kuran, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentHomeLastKuranBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // With five lookups the reported id is the first missing one in order: if number_textview and
    // title_textview are both gone, number_textview is reported.
    missingId: {
      id = R.id.name_textview;
      MaterialTextView nameTextview = (MaterialTextView) o_2.g(id, rootView);
      if (nameTextview == null) {
        break missingId;
      }

      id = R.id.number_textview;
      MaterialTextView numberTextview = (MaterialTextView) o_2.g(id, rootView);
      if (numberTextview == null) {
        break missingId;
      }

      id = R.id.start_button;
      AppCompatTextView startButton = (AppCompatTextView) o_2.g(id, rootView);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.tesbih_imageview;
      AppCompatImageView tesbihImageview = (AppCompatImageView) o_2.g(id, rootView);
      if (tesbihImageview == null) {
        break missingId;
      }

      id = R.id.title_textview;
      MaterialTextView titleTextview = (MaterialTextView) o_2.g(id, rootView);
      if (titleTextview == null) {
        break missingId;
      }

      // Only reached when all five lookups returned views; the root itself is cast, so it must be
      // a ConstraintLayout.
      return new ComponentHomeLastKuranBinding((ConstraintLayout) rootView, nameTextview,
          numberTextview, startButton, tesbihImageview, titleTextview);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
