/*
 * Inflates or wraps the horizontal value picker layout and exposes its root frame and its one
 * recycler view as typed fields. Both inflate overloads end in bind, which looks up the recycler
 * by ID under the given root. If the recycler is absent, bind reports an error and returns null,
 * so callers must check the result before using valueRecycler.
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

public final class ViewHorizontalValuePickerBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final RecyclerView valueRecycler;

    private ViewHorizontalValuePickerBinding(FrameLayout rootView,
            RecyclerView valueRecycler) {
        this.rootView = rootView;
        this.valueRecycler = valueRecycler;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ViewHorizontalValuePickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewHorizontalValuePickerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than parent, which bind
        // needs; the view is added to parent by hand only when asked.
        View root = inflater.inflate(R.layout.view_horizontal_value_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewHorizontalValuePickerBinding bind(View rootView) {
        int id;
        // A failed lookup breaks out of this labelled block to the error path below, with id still
        // holding the missing ID.
        missingId: {
            id = R.id.valueRecycler;
            RecyclerView valueRecycler = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
            if (valueRecycler == null) {
                break missingId;
            }

            return new ViewHorizontalValuePickerBinding((FrameLayout) rootView, valueRecycler);
        }
        ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
