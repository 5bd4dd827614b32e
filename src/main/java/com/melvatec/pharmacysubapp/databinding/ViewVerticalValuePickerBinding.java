/*
 * Vertical counterpart of the value picker binding: it inflates or wraps the vertical layout and
 * resolves valueRecycler under its root frame. Both inflate overloads funnel into bind. A missing
 * recycler is reported with its resource name and yields null instead of a binding, so every
 * caller has to handle a null return.
 */
package com.melvatec.pharmacysubapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.melvatec.pharmacysubapp.R;

import app.events.ViewFinder;

import androidx.viewbinding.ViewBinding;

import errors.ErrorReporter;

public final class ViewVerticalValuePickerBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final RecyclerView valueRecycler;

    private ViewVerticalValuePickerBinding(FrameLayout rootView,
            RecyclerView valueRecycler) {
        this.rootView = rootView;
        this.valueRecycler = valueRecycler;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ViewVerticalValuePickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewVerticalValuePickerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps root as the layout's own view for bind; attachToParent then
        // decides whether it is added to parent.
        View root = inflater.inflate(R.layout.view_vertical_value_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewVerticalValuePickerBinding bind(View rootView) {
        int id;
        // Breaking out of the block skips the constructor and leaves id set for the error message.
        missingId: {
            id = R.id.valueRecycler;
            RecyclerView valueRecycler = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
            if (valueRecycler == null) {
                break missingId;
            }

            return new ViewVerticalValuePickerBinding((FrameLayout) rootView, valueRecycler);
        }
        ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
