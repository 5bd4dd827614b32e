/*
 * Gives typed access to the RecyclerView, the search TextInputEditText and its TextInputLayout in
 * the fragment_surah_list layout. Inflating through either inflate overload ends in bind, and bind
 * alone creates instances: it checks the three ids in order and constructs the holder only when
 * none is missing.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorlemex.norlavik.namazmodule.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

/**
 * One immutable public reference per view, plus the private root returned by getRoot.
 */
public final class FragmentSurahListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextInputEditText searchEditText;

  @NonNull
  public final TextInputLayout searchTextInputLayout;

  private FragmentSurahListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextInputEditText searchEditText,
      @NonNull TextInputLayout searchTextInputLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
    this.searchTextInputLayout = searchTextInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurahListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is neither placed in a hierarchy
    // nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurahListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_surah_list, parent, false);
    // Requires a non-null parent when true, since the root is added to it with addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurahListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Ids are tried in a fixed order; if both search_edit_text and search_text_input_layout are
      // absent, only search_edit_text is reported because checking stops at the first miss.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewFinder.findView(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      TextInputEditText searchEditText = ViewFinder.findView(id, rootView);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_text_input_layout;
      TextInputLayout searchTextInputLayout = ViewFinder.findView(id, rootView);
      if (searchTextInputLayout == null) {
        break missingId;
      }

      // The root cast means bind accepts only a ConstraintLayout root once all views resolve.
      return new FragmentSurahListBinding((ConstraintLayout) rootView, recyclerView,
          searchEditText, searchTextInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
