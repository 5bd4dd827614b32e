/*
 * Binds a layout whose root is itself the single TextView, so rootView and valueText are the same
 * view. The inflate overloads build the tree from item_vertical_value_picker and pass it to bind,
 * which needs no id lookups and only checks the root for null.
 */
package com.melvatec.pharmacysubapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvatec.pharmacysubapp.R;

import androidx.viewbinding.ViewBinding;
import errors.ErrorReporter;

public final class ItemVerticalValuePickerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView valueText;

  private ItemVerticalValuePickerBinding(@NonNull TextView rootView, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerticalValuePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerticalValuePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; a true attachToParent needs a non-null
    // parent for the addView call.
    View root = inflater.inflate(R.layout.item_vertical_value_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerticalValuePickerBinding bind(@NonNull View rootView) {
    // A null root is reported with the plain text "rootView" rather than a resource name, and null
    // is returned.
    if (rootView == null) {
      ErrorReporter.report("rootView");
      return null;
    }
    // There is no child lookup: the root itself is cast to TextView, which throws
    // ClassCastException if the root is some other type.
    TextView valueText = (TextView) rootView;
    // Both fields receive the same TextView object.
    return new ItemVerticalValuePickerBinding((TextView) rootView, valueText);
  }
}
