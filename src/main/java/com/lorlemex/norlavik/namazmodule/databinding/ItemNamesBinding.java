/*
 * Binds the names list item: a ConstraintLayout root with three AppCompatTextView children for the
 * Arabic text, the description and the name. inflate builds R.layout.item_names and calls bind,
 * which finds the three children by ID and passes them to the private constructor. If a child is
 * missing, bind reports the ID's resource name through ErrorReporter.error and returns null.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlemex.norlavik.namazmodule.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

/** A view binding class for the layout R.layout.item_names */
public final class ItemNamesBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /** The view with ID R.id.arabic_textview */
    public final AppCompatTextView arabicTextview;

    /** The view with ID R.id.desc_textview */
    public final AppCompatTextView descTextview;

    /** The view with ID R.id.name_textview */
    public final AppCompatTextView nameTextview;

    private ItemNamesBinding(ConstraintLayout rootView,
            AppCompatTextView arabicTextview,
            AppCompatTextView descTextview,
            AppCompatTextView nameTextview) {
        this.rootView = rootView;
        this.arabicTextview = arabicTextview;
        this.descTextview = descTextview;
        this.nameTextview = nameTextview;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemNamesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, since the root is added to it after
     * unattached inflation. With false, parent only shapes the root's layout parameters.
     */
    public static ItemNamesBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_names, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the Arabic, description and name views in that order. The first null wins, so if
     * both the description and the name are absent, only R.id.desc_textview is reported.
     */
    public static ItemNamesBinding bind(View rootView) {
        // The first missing view breaks out to the error report below.
        int id;
        missingId: {
            id = R.id.arabic_textview;
            AppCompatTextView arabicTextview = (AppCompatTextView) ViewFinder.findChildView(id, rootView);
            if (arabicTextview == null) {
                break missingId;
            }

            id = R.id.desc_textview;
            AppCompatTextView descTextview = (AppCompatTextView) ViewFinder.findChildView(id, rootView);
            if (descTextview == null) {
                break missingId;
            }

            id = R.id.name_textview;
            AppCompatTextView nameTextview = (AppCompatTextView) ViewFinder.findChildView(id, rootView);
            if (nameTextview == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after all three lookups, so a wrong
            // root type throws rather than being reported.
            return new ItemNamesBinding((ConstraintLayout) rootView, arabicTextview, descTextview, nameTextview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.error("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
