/*
 * Binds the prayer main card: a MaterialCardView root holding a chevron image, title and subtitle
 * texts, and a RecyclerView. inflate builds R.layout.item_pray_main and hands the root to bind,
 * which finds the four children by ID in a fixed order and passes them to the private constructor.
 * The RecyclerView is only located here; nothing in this class sets its adapter or layout manager.
 * If any child is missing, bind reports the resource name of its ID through ErrorReporter.error
 * and returns null.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.lorlemex.norlavik.namazmodule.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

/** A view binding class for the layout R.layout.item_pray_main */
public final class ItemPrayMainBinding implements ViewBinding {
    private final MaterialCardView rootView;

    /** The view with ID R.id.chevron_imageview */
    public final ImageView chevronImageview;

    /** The view with ID R.id.pray_main_subtitle */
    public final MaterialTextView prayMainSubtitle;

    /** The view with ID R.id.pray_main_title */
    public final MaterialTextView prayMainTitle;

    /** The view with ID R.id.pray_recyclerview */
    public final RecyclerView prayRecyclerview;

    /**
     * Title and subtitle share the MaterialTextView type, so swapping them in the call from bind
     * would compile but wire the wrong view.
     */
    private ItemPrayMainBinding(MaterialCardView rootView,
            ImageView chevronImageview,
            MaterialTextView prayMainSubtitle,
            MaterialTextView prayMainTitle,
            RecyclerView prayRecyclerview) {
        this.rootView = rootView;
        this.chevronImageview = chevronImageview;
        this.prayMainSubtitle = prayMainSubtitle;
        this.prayMainTitle = prayMainTitle;
        this.prayRecyclerview = prayRecyclerview;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static ItemPrayMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it after
     * inflating with attachToRoot false.
     */
    public static ItemPrayMainBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_pray_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the chevron, subtitle, title and list in that order. If the subtitle is absent, id
     * holds R.id.pray_main_subtitle, and the title and list lookups are skipped.
     */
    public static ItemPrayMainBinding bind(View rootView) {
        // The first missing view breaks out to the error report below.
        int id;
        missingId: {
            id = R.id.chevron_imageview;
            ImageView chevronImageview = (ImageView) ViewFinder.findChildView(id, rootView);
            if (chevronImageview == null) {
                break missingId;
            }

            id = R.id.pray_main_subtitle;
            MaterialTextView prayMainSubtitle = (MaterialTextView) ViewFinder.findChildView(id, rootView);
            if (prayMainSubtitle == null) {
                break missingId;
            }

            id = R.id.pray_main_title;
            MaterialTextView prayMainTitle = (MaterialTextView) ViewFinder.findChildView(id, rootView);
            if (prayMainTitle == null) {
                break missingId;
            }

            id = R.id.pray_recyclerview;
            RecyclerView prayRecyclerview = (RecyclerView) ViewFinder.findChildView(id, rootView);
            if (prayRecyclerview == null) {
                break missingId;
            }

            // The root is cast to MaterialCardView only after all four lookups, so a root of
            // another type throws ClassCastException instead of being reported.
            return new ItemPrayMainBinding((MaterialCardView) rootView, chevronImageview, prayMainSubtitle,
                    prayMainTitle, prayRecyclerview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.error("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
