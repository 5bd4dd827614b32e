/*
 * Binds the dialog_calendar_notification layout to typed references. The layout holds a header
 * image, a close image, a confirm button, a title and a RadioGroup with one-day and two-day
 * reminder choices. inflate produces the view tree and hands its root to bind. bind finds seven
 * children by id and reuses the root as dialogContainerLayout, then constructs the holder. Lookups
 * run in a fixed order; the first id with no view ends the process, and its resource name goes to
 * ErrorReporter instead of a holder being built.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.lorlemex.norlavik.namazmodule.R;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class DialogCalendarNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  /**
   * The same object as rootView, reused rather than looked up.
   */
  @NonNull
  public final ConstraintLayout dialogContainerLayout;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final MaterialButton okeyButton;

  /**
   * oneDayBefore, reminderGroup and twoDaysBefore are stored as independent references, and the
   * binding does not check that the buttons sit inside the group.
   */
  @NonNull
  public final RadioButton oneDayBefore;

  @NonNull
  public final RadioGroup reminderGroup;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final RadioButton twoDaysBefore;

  /**
   * Private and called only by bind, which supplies non-null views for every parameter.
   */
  private DialogCalendarNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImage, @NonNull ConstraintLayout dialogContainerLayout,
      @NonNull ImageView headImage, @NonNull MaterialButton okeyButton,
      @NonNull RadioButton oneDayBefore, @NonNull RadioGroup reminderGroup,
      @NonNull MaterialTextView title, @NonNull RadioButton twoDaysBefore) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.dialogContainerLayout = dialogContainerLayout;
    this.headImage = headImage;
    this.okeyButton = okeyButton;
    this.oneDayBefore = oneDayBefore;
    this.reminderGroup = reminderGroup;
    this.title = title;
    this.twoDaysBefore = twoDaysBefore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout root instead of parent, so bind receives
    // the view whose children it searches.
    View root = inflater.inflate(R.layout.dialog_calendar_notification, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is invoked on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarNotificationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.close_image;
      ImageView closeImage = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (closeImage == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so no missing-id report can come from this step.
      ConstraintLayout dialogContainerLayout = (ConstraintLayout) rootView;

      id = R.id.head_image;
      ImageView headImage = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.okey_button;
      MaterialButton okeyButton = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (okeyButton == null) {
        break missingId;
      }

      // The R.id fields mirror the layout's android:id names, so these camelCase ids must match
      // the layout spelling exactly, unlike the snake_case ids above.
      id = R.id.oneDayBefore;
      RadioButton oneDayBefore = (RadioButton) ViewFinder.findChildViewById(id, rootView);
      if (oneDayBefore == null) {
        break missingId;
      }

      id = R.id.reminderGroup;
      RadioGroup reminderGroup = (RadioGroup) ViewFinder.findChildViewById(id, rootView);
      if (reminderGroup == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // If only twoDaysBefore is absent, the six earlier lookups all succeed and the report names
      // twoDaysBefore, the last id assigned.
      id = R.id.twoDaysBefore;
      RadioButton twoDaysBefore = (RadioButton) ViewFinder.findChildViewById(id, rootView);
      if (twoDaysBefore == null) {
        break missingId;
      }

      // Throws ClassCastException, rather than reporting, if the layout root is not a
      // ConstraintLayout.
      return new DialogCalendarNotificationBinding((ConstraintLayout) rootView, closeImage,
          dialogContainerLayout, headImage, okeyButton, oneDayBefore, reminderGroup, title,
          twoDaysBefore);
    }
    // getResourceName maps the numeric id stored before the failed lookup to its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
