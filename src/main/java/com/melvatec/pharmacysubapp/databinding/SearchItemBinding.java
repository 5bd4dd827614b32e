/*
 * Holds direct references to the views of one search result: a MaterialCardView root and the
 * location text inside it. The inflate overloads build the tree from search_item and pass it to
 * bind, which looks up the text by id through ViewFinder. If the text is found, bind builds the
 * binding; otherwise it reports the id and returns null.
 */
package com.melvatec.pharmacysubapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.melvatec.pharmacysubapp.R;

import androidx.viewbinding.ViewBinding;
import app.events.ViewFinder;
import errors.ErrorReporter;

public final class SearchItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView locationTextView;

  private SearchItemBinding(@NonNull MaterialCardView rootView, @NonNull TextView locationTextView) {
    this.rootView = rootView;
    this.locationTextView = locationTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; a true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Only one lookup can fail, so a break here always means locationTextView was not found.
    missingId: {
      id = R.id.locationTextView;
      TextView locationTextView = (TextView) ViewFinder.findChild(id, rootView);
      if (locationTextView == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws ClassCastException.
      return new SearchItemBinding((MaterialCardView) rootView, locationTextView);
    }
    // Reports the full resource name of the missing id, then returns null instead of a binding.
    ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
