/*
 * Binds the Mushaf page layout, whose root is itself a NestedScrollView holding one content text
 * view. inflate builds R.layout.item_mushaf_page, and bind checks for the text view by ID. The
 * scroll view needs no lookup, so rootView and mushafScrollView end up as the same object.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.lorlemex.norlavik.namazmodule.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

/** A view binding class for the layout R.layout.item_mushaf_page */
public final class ItemMushafPageBinding implements ViewBinding {
    private final NestedScrollView rootView;

    /** The root scroll view of this layout */
    public final NestedScrollView mushafScrollView;

    /** The view with ID R.id.tvMushafContent */
    public final TextView tvMushafContent;

    private ItemMushafPageBinding(NestedScrollView rootView,
            NestedScrollView mushafScrollView,
            TextView tvMushafContent) {
        this.rootView = rootView;
        this.mushafScrollView = mushafScrollView;
        this.tvMushafContent = tvMushafContent;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static ItemMushafPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since the root is added to it with
     * addView.
     */
    public static ItemMushafPageBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_mushaf_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMushafPageBinding bind(View rootView) {
        // The first missing view breaks out to the error report below.
        int id;
        missingId: {
            // The root is cast before id is set, so a root of another type throws
            // ClassCastException here rather than reaching the missing-view report.
            NestedScrollView mushafScrollView = (NestedScrollView) rootView;

            id = R.id.tvMushafContent;
            TextView tvMushafContent = (TextView) ViewFinder.findChildView(id, rootView);
            if (tvMushafContent == null) {
                break missingId;
            }

            return new ItemMushafPageBinding((NestedScrollView) rootView, mushafScrollView, tvMushafContent);
        }
        // Only the text view lookup can lead here, so id holds R.id.tvMushafContent; the caller
        // then gets null.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.error("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
