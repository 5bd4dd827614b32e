/*
 * Wraps the permission_dialog layout in typed references to its icon, close text, title and root
 * container. inflate creates the view tree and passes its root to bind. bind searches for the
 * three children by ID in order and constructs the binding only when all three are found. A
 * missing child ends the search; its resource name is sent to ErrorReporter and null is returned.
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

import com.lorlemex.norlavik.namazmodule.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class PermissionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView alertDialogIcon;

  /**
   * A text view, not a button; the cast in bind requires an AppCompatTextView in the layout.
   */
  @NonNull
  public final AppCompatTextView closeText;

  /**
   * Alias of rootView; bind fills it from the root rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout dialogContainerLayout;

  @NonNull
  public final AppCompatTextView txtDialogTitle;

  private PermissionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView alertDialogIcon, @NonNull AppCompatTextView closeText,
      @NonNull ConstraintLayout dialogContainerLayout,
      @NonNull AppCompatTextView txtDialogTitle) {
    this.rootView = rootView;
    this.alertDialogIcon = alertDialogIcon;
    this.closeText = closeText;
    this.dialogContainerLayout = dialogContainerLayout;
    this.txtDialogTitle = txtDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view as the layout root; attachment, when asked for, is done
    // below and needs parent non-null.
    View root = inflater.inflate(R.layout.permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is updated before every lookup. If close_text is missing, id holds R.id.close_text at the
    // break and txt_dialog_title is never looked up.
    missingId: {
      id = R.id.alert_dialog_icon;
      AppCompatImageView alertDialogIcon = (AppCompatImageView)ViewFinder.find(R.id.alert_dialog_icon, rootView);
      if (alertDialogIcon == null) {
        break missingId;
      }

      id = R.id.close_text;
      AppCompatTextView closeText = (AppCompatTextView)ViewFinder.find(R.id.close_text, rootView);
      if (closeText == null) {
        break missingId;
      }

      // Taken from the root with no check; throws ClassCastException if the root is some other
      // type.
      ConstraintLayout dialogContainerLayout = (ConstraintLayout) rootView;

      id = R.id.txt_dialog_title;
      AppCompatTextView txtDialogTitle = (AppCompatTextView)ViewFinder.find(R.id.txt_dialog_title, rootView);
      if (txtDialogTitle == null) {
        break missingId;
      }

      return new PermissionDialogBinding((ConstraintLayout) rootView, alertDialogIcon, closeText,
          dialogContainerLayout, txtDialogTitle);
    }
    // Converts the failed ID to a resource name for the report.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
