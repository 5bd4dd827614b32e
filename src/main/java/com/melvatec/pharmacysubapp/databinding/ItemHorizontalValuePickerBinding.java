/*
 * Wraps the single-TextView item layout of the horizontal value picker. The layout's root is the
 * TextView, so bind performs no id lookup: it casts the root and stores it as both rootView and
 * valueText.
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

public final class ItemHorizontalValuePickerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView valueText;

  private ItemHorizontalValuePickerBinding(@NonNull TextView rootView, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalValuePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalValuePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_horizontal_value_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalValuePickerBinding bind(@NonNull View rootView) {
    // A null root is reported through ErrorReporter and yields null instead of a binding.
    if (rootView == null) {
      ErrorReporter.report("rootView");
      return null;
    }
    // Casting the root throws ClassCastException if the layout's top view is not a TextView.
    TextView valueText = (TextView) rootView;
    // The same TextView is passed twice, so getRoot() and valueText are one object.
    return new ItemHorizontalValuePickerBinding(valueText, valueText);
  }
}
