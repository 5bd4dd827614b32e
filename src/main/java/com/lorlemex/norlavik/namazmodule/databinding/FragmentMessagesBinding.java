/*
 * Binds the fragment_messages layout. inflate builds it with its root not yet attached, then bind
 * looks up the single required RecyclerView under that root and wraps both in an immutable binding
 * whose getRoot returns the root as a ConstraintLayout. If message_recyclerview is absent, its
 * resource name is passed to ErrorReporter.missingId, and bind returns null if that call returns.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlemex.norlavik.namazmodule.R;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class FragmentMessagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView messageRecyclerview;

  private FragmentMessagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView messageRecyclerview) {
    this.rootView = rootView;
    this.messageRecyclerview = messageRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the ConstraintLayout root rather than parent. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMessagesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.message_recyclerview;
      RecyclerView messageRecyclerview = (RecyclerView) ViewFinder.findView(id, rootView);
      if (messageRecyclerview == null) {
        break missingId;
      }

      // rootView is cast only here, so a root that is not a ConstraintLayout fails with
      // ClassCastException once the list has been found.
      return new FragmentMessagesBinding((ConstraintLayout) rootView, messageRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.missingId("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
