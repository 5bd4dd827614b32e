/*
 * Gives typed access to the automatic and manuel buttons, the close button, the desc text and the
 * location_pin image of the fragment_welcome layout. The inflate overloads inflate that layout and
 * pass the root to bind, which is the only creator: it checks the five ids in order and wraps them
 * with the ConstraintLayout root only when all are found.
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

import com.google.android.material.button.MaterialButton;
import com.lorlemex.norlavik.namazmodule.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class FragmentWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton automaticButton;

  /**
   * close_button is typed ImageView, not a Button subclass.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView locationPin;

  @NonNull
  public final MaterialButton manuelButton;

  /**
   * Two MaterialButton and two ImageView parameters share types; swapping automaticButton with
   * manuelButton, or closeButton with locationPin, would compile yet bind the wrong views.
   */
  private FragmentWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton automaticButton, @NonNull ImageView closeButton,
      @NonNull TextView desc, @NonNull ImageView locationPin,
      @NonNull MaterialButton manuelButton) {
    this.rootView = rootView;
    this.automaticButton = automaticButton;
    this.closeButton = closeButton;
    this.desc = desc;
    this.locationPin = locationPin;
    this.manuelButton = manuelButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, which after inflate(inflater, parent, true) is already a
    // child of parent.
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; the attach flag is honored separately below.
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.automatic_button;
      MaterialButton automaticButton = ViewFinder.findView(id, rootView);
      if (automaticButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewFinder.findView(id, rootView);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewFinder.findView(id, rootView);
      if (desc == null) {
        break missingId;
      }

      id = R.id.location_pin;
      ImageView locationPin = ViewFinder.findView(id, rootView);
      if (locationPin == null) {
        break missingId;
      }

      id = R.id.manuel_button;
      MaterialButton manuelButton = ViewFinder.findView(id, rootView);
      if (manuelButton == null) {
        break missingId;
      }

      // Needs the root to be a ConstraintLayout; a different root fails here only after all five
      // lookups succeed.
      return new FragmentWelcomeBinding((ConstraintLayout) rootView, automaticButton, closeButton,
          desc, locationPin, manuelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the name of the first missing id, e.g. the desc id when automatic_button and
    // close_button resolve but desc does not.
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
