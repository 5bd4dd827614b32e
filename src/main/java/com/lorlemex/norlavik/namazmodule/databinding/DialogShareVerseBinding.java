/*
 * Binds the dialog_share_verse layout. The layout holds a card, a description, two dividers and
 * three buttons: cancel, share-meal and share-text. inflate builds the tree and hands its root to
 * bind. bind finds seven children by id, reuses the root as dialogContainerLayout and constructs
 * the holder. Lookups follow a fixed order, and the first id that yields nothing is sent to
 * ErrorReporter by resource name instead of a holder being returned.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lorlemex.norlavik.namazmodule.R;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class DialogShareVerseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * Typed as androidx CardView, not MaterialCardView, so the cast in bind requires a view of that
   * type or a subclass.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Refers to the same object as rootView, since bind reuses the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout dialogContainerLayout;

  /**
   * Both dividers are held as plain View, so any view type found under these ids is accepted
   * without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final MaterialButton shareMealButton;

  @NonNull
  public final MaterialButton shareTextButton;

  @NonNull
  public final AppCompatTextView txtAlertDialogBaseDesc;

  private DialogShareVerseBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull CardView cardView,
      @NonNull ConstraintLayout dialogContainerLayout, @NonNull View divider1,
      @NonNull View divider2, @NonNull MaterialButton shareMealButton,
      @NonNull MaterialButton shareTextButton, @NonNull AppCompatTextView txtAlertDialogBaseDesc) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cardView = cardView;
    this.dialogContainerLayout = dialogContainerLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.shareMealButton = shareMealButton;
    this.shareTextButton = shareTextButton;
    this.txtAlertDialogBaseDesc = txtAlertDialogBaseDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareVerseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareVerseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than parent; parent, when
    // non-null, still supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_share_verse, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareVerseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.cancel_button;
      MaterialButton cancelButton = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = (CardView) ViewFinder.findChildViewById(id, rootView);
      if (cardView == null) {
        break missingId;
      }

      // This step makes no lookup, so id still holds card_view until divider_1 is assigned next.
      ConstraintLayout dialogContainerLayout = (ConstraintLayout) rootView;

      id = R.id.divider_1;
      View divider1 = ViewFinder.findChildViewById(id, rootView);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewFinder.findChildViewById(id, rootView);
      if (divider2 == null) {
        break missingId;
      }

      // If share_meal_button is missing, the four earlier lookups have passed, and the break
      // reports share_meal_button without checking share_text_button or the description.
      id = R.id.share_meal_button;
      MaterialButton shareMealButton = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (shareMealButton == null) {
        break missingId;
      }

      id = R.id.share_text_button;
      MaterialButton shareTextButton = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (shareTextButton == null) {
        break missingId;
      }

      id = R.id.txt_alert_dialog_base_desc;
      AppCompatTextView txtAlertDialogBaseDesc = (AppCompatTextView) ViewFinder.findChildViewById(id, rootView);
      if (txtAlertDialogBaseDesc == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at the earlier container
      // cast, before this constructor call.
      return new DialogShareVerseBinding((ConstraintLayout) rootView, cancelButton, cardView,
          dialogContainerLayout, divider1, divider2, shareMealButton, shareTextButton,
          txtAlertDialogBaseDesc);
    }
    // getResourceName converts the id saved before the failed lookup into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
