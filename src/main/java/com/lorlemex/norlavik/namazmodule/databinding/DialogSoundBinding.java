/*
 * Binds the dialog_sound layout, whose root is a MaterialCardView holding an image and a text
 * view. inflate creates the tree and passes its root to bind. bind finds the two children by id
 * and builds the holder, or reports the first missing id's resource name to ErrorReporter.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.lorlemex.norlavik.namazmodule.R;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class DialogSoundBinding implements ViewBinding {
  /**
   * Unlike the dialog bindings above, the root here is a MaterialCardView, and getRoot returns it
   * with that type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialTextView textView;

  private DialogSoundBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imageView,
      @NonNull MaterialTextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false; a non-null parent
    // still gives layout parameters.
    View root = inflater.inflate(R.layout.dialog_sound, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSoundBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_view;
      MaterialTextView textView = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
      if (textView == null) {
        break missingId;
      }

      // Casts the root to MaterialCardView, so a root of another type throws ClassCastException
      // instead of being reported.
      return new DialogSoundBinding((MaterialCardView) rootView, imageView, textView);
    }
    // Maps the id of the failed lookup, image_view or text_view, to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
