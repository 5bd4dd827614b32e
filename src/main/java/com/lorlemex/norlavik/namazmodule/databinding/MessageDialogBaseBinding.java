/*
 * Binds the message_dialog_base layout, whose root is a CardView, to typed references for its
 * close button and title text. inflate creates the layout and calls bind. bind looks up the two
 * children by ID, and if either is absent it reports the missing view's resource name and returns
 * null instead of a binding.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;

import com.google.android.material.textview.MaterialTextView;
import com.lorlemex.norlavik.namazmodule.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class MessageDialogBaseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the root CardView itself, not a nested card.
   */
  @NonNull
  public final CardView messageDialogCard;

  @NonNull
  public final AppCompatImageButton messageDialogClose;

  @NonNull
  public final MaterialTextView txtMessageDialogBaseTitle;

  private MessageDialogBaseBinding(@NonNull CardView rootView,
      @NonNull CardView messageDialogCard,
      @NonNull AppCompatImageButton messageDialogClose,
      @NonNull MaterialTextView txtMessageDialogBaseTitle) {
    this.rootView = rootView;
    this.messageDialogCard = messageDialogCard;
    this.messageDialogClose = messageDialogClose;
    this.txtMessageDialogBaseTitle = txtMessageDialogBaseTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageDialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageDialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so the root, not parent, is returned; parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.message_dialog_base, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDialogBaseBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Only two lookups: if the close button is found but the title is not, id is
    // R.id.txt_message_dialog_base_title at the break.
    missingId: {
      // This cast runs before any lookup, so a non-CardView root fails with ClassCastException
      // before a missing child could be reported.
      CardView messageDialogCard = (CardView) rootView;

      id = R.id.message_dialog_close;
      AppCompatImageButton messageDialogClose = (AppCompatImageButton)ViewFinder.find(R.id.message_dialog_close, rootView);
      if (messageDialogClose == null) {
        break missingId;
      }

      id = R.id.txt_message_dialog_base_title;
      MaterialTextView txtMessageDialogBaseTitle = (MaterialTextView)ViewFinder.find(R.id.txt_message_dialog_base_title, rootView);
      if (txtMessageDialogBaseTitle == null) {
        break missingId;
      }

      return new MessageDialogBaseBinding((CardView) rootView, messageDialogCard, messageDialogClose,
          txtMessageDialogBaseTitle);
    }
    // Names the ID that stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
