/*
 * Binds the two text views of the monthly calendar child layout. inflate builds
 * R.layout.item_mounthly_calendar_child and passes the root to bind, which finds the prayer name
 * and prayer time views by ID and stores them with the LinearLayout root. A missing child is
 * reported by its resource name through ErrorReporter.error, and bind then returns null.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlemex.norlavik.namazmodule.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

/** A view binding class for the layout R.layout.item_mounthly_calendar_child */
public final class ItemMounthlyCalendarChildBinding implements ViewBinding {
    private final LinearLayout rootView;

    /** The view with ID R.id.prayerName */
    public final TextView prayerName;

    /** The view with ID R.id.prayerTime */
    public final TextView prayerTime;

    private ItemMounthlyCalendarChildBinding(LinearLayout rootView,
            TextView prayerName,
            TextView prayerTime) {
        this.rootView = rootView;
        this.prayerName = prayerName;
        this.prayerTime = prayerTime;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemMounthlyCalendarChildBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the root is inflated
     * unattached and then added to it by hand.
     */
    public static ItemMounthlyCalendarChildBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_mounthly_calendar_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the name first, then the time. If both are absent, only the name's ID is reported,
     * since the first null ends the search. The root is cast to LinearLayout only after both
     * lookups succeed.
     */
    public static ItemMounthlyCalendarChildBinding bind(View rootView) {
        // The first missing view breaks out to the error report below.
        int id;
        missingId: {
            id = R.id.prayerName;
            TextView prayerName = (TextView) ViewFinder.findChildView(id, rootView);
            if (prayerName == null) {
                break missingId;
            }

            id = R.id.prayerTime;
            TextView prayerTime = (TextView) ViewFinder.findChildView(id, rootView);
            if (prayerTime == null) {
                break missingId;
            }

            return new ItemMounthlyCalendarChildBinding((LinearLayout) rootView, prayerName, prayerTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.error("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
