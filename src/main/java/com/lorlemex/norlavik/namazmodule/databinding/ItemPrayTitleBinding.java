/*
 * Binds the prayer title row: a ConstraintLayout root with a divider and a title text. inflate
 * builds R.layout.item_pray_title, and bind finds both children by ID before building the holder.
 * A missing child is reported by its resource name through ErrorReporter.error, and bind then
 * returns null.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.lorlemex.norlavik.namazmodule.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

/** A view binding class for the layout R.layout.item_pray_title */
public final class ItemPrayTitleBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /** The view with ID R.id.divider */
    public final View divider;

    /** The view with ID R.id.pray_title */
    public final MaterialTextView prayTitle;

    private ItemPrayTitleBinding(ConstraintLayout rootView,
            View divider,
            MaterialTextView prayTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.prayTitle = prayTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemPrayTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true; the root is added with addView rather
     * than by the inflater.
     */
    public static ItemPrayTitleBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_pray_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPrayTitleBinding bind(View rootView) {
        // The first missing view breaks out to the error report below.
        int id;
        missingId: {
            id = R.id.divider;
            // The divider is not cast, so any view class with this ID is accepted; only its
            // absence breaks out.
            View divider = ViewFinder.findChildView(id, rootView);
            if (divider == null) {
                break missingId;
            }

            id = R.id.pray_title;
            MaterialTextView prayTitle = (MaterialTextView) ViewFinder.findChildView(id, rootView);
            if (prayTitle == null) {
                break missingId;
            }

            // The root cast happens only after both lookups, so a root that is not a
            // ConstraintLayout throws ClassCastException instead of being reported.
            return new ItemPrayTitleBinding((ConstraintLayout) rootView, divider, prayTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.error("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
