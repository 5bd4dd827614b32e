/*
 * Binds the prayer component row: a LinearLayout root with an icon, a prayer name and a prayer
 * time view. inflate builds R.layout.item_prayer_component, and bind finds the three children by
 * ID, then passes them to the private constructor. When a child is absent, bind reports the
 * resource name of its ID through ErrorReporter.error and returns null.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlemex.norlavik.namazmodule.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

/** A view binding class for the layout R.layout.item_prayer_component */
public final class ItemPrayerComponentBinding implements ViewBinding {
    /**
     * Root returned by getRoot; the view given to bind is cast to LinearLayout only after all
     * lookups succeed.
     */
    private final LinearLayout rootView;

    /** The view with ID R.id.prayerIcon */
    public final ImageView prayerIcon;

    /** The view with ID R.id.prayerName */
    public final TextView prayerName;

    /** The view with ID R.id.prayerTime */
    public final TextView prayerTime;

    private ItemPrayerComponentBinding(LinearLayout rootView,
            ImageView prayerIcon,
            TextView prayerName,
            TextView prayerTime) {
        this.rootView = rootView;
        this.prayerIcon = prayerIcon;
        this.prayerName = prayerName;
        this.prayerTime = prayerTime;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemPrayerComponentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since it receives the root through
     * addView after unattached inflation.
     */
    public static ItemPrayerComponentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_prayer_component, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the icon, name and time in that order, and the first null ends the search. If the
     * icon is absent, the name and time lookups never run and R.id.prayerIcon is reported.
     */
    public static ItemPrayerComponentBinding bind(View rootView) {
        // The first missing view breaks out to the error report below.
        int id;
        missingId: {
            id = R.id.prayerIcon;
            ImageView prayerIcon = (ImageView) ViewFinder.findChildView(id, rootView);
            if (prayerIcon == null) {
                break missingId;
            }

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

            return new ItemPrayerComponentBinding((LinearLayout) rootView, prayerIcon, prayerName, prayerTime);
        }
        // The resource name of the first failed ID goes into the message, and the caller then
        // receives null.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.error("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
