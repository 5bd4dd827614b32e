/*
 * Holds direct references to the views of one saved-location entry: a check image, a card
 * container and a location text under a FrameLayout root. The inflate overloads build the tree
 * from saved_location_item and pass it to bind. bind resolves the three children through
 * ViewFinder in a fixed order and builds the binding only when all are found; otherwise it reports
 * the first missing id and returns null.
 */
package com.melvatec.pharmacysubapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.melvatec.pharmacysubapp.R;

import androidx.viewbinding.ViewBinding;
import app.events.ViewFinder;
import errors.ErrorReporter;

public final class SavedLocationItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final MaterialCardView locationItemContainer;

  @NonNull
  public final TextView locationTextView;

  /**
   * Private, so instances come only from bind after each child has been found and null-checked.
   */
  private SavedLocationItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView checkbox,
      @NonNull MaterialCardView locationItemContainer, @NonNull TextView locationTextView) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.locationItemContainer = locationItemContainer;
    this.locationTextView = locationTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false supplies layout parameters only; attaching is decided
    // below.
    View root = inflater.inflate(R.layout.saved_location_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedLocationItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A break leaves this labelled block with id naming the first missing child; for example, if
    // checkbox is found but locationItemContainer is not, the report names locationItemContainer.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = (ImageView) ViewFinder.findChild(id, rootView);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.locationItemContainer;
      MaterialCardView locationItemContainer = (MaterialCardView) ViewFinder.findChild(id, rootView);
      if (locationItemContainer == null) {
        break missingId;
      }

      id = R.id.locationTextView;
      TextView locationTextView = (TextView) ViewFinder.findChild(id, rootView);
      if (locationTextView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, even though the card container is a child, or this cast
      // throws ClassCastException.
      return new SavedLocationItemBinding((FrameLayout) rootView, checkbox, locationItemContainer,
          locationTextView);
    }
    // Reports the full resource name of the failing id, then returns null instead of a binding.
    ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
