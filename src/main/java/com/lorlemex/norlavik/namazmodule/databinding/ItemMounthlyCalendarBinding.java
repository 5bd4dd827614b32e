/*
 * Binds the monthly calendar row layout into one holder object. inflate builds the view tree from
 * R.layout.item_mounthly_calendar and hands its root to bind, which looks up nine child views by
 * ID and passes them to the private constructor. The holder keeps typed references in final
 * fields, so callers reach the date texts, the six prayer-time texts and the divider without
 * repeated lookups. If a child is absent, bind reports the missing ID's resource name through
 * ErrorReporter.error and then returns null instead of a holder.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.lorlemex.norlavik.namazmodule.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

/** A view binding class for the layout R.layout.item_mounthly_calendar */
public final class ItemMounthlyCalendarBinding implements ViewBinding {
    /**
     * Root of the inflated row, returned by getRoot. bind casts the view it is given to
     * ConstraintLayout, so a root of any other type fails there with ClassCastException.
     */
    private final ConstraintLayout rootView;

    /** The view with ID R.id.date_text_view */
    public final MaterialTextView dateTextView;

    /** The view with ID R.id.hijri_date_text_view */
    public final MaterialTextView hijriDateTextView;

    /** The view with ID R.id.prayer_time_asr */
    public final TextView prayerTimeAsr;

    /** The view with ID R.id.prayer_time_dhuhr */
    public final TextView prayerTimeDhuhr;

    /** The view with ID R.id.prayer_time_fajr */
    public final TextView prayerTimeFajr;

    /** The view with ID R.id.prayer_time_isha */
    public final TextView prayerTimeIsha;

    /** The view with ID R.id.prayer_time_maghrib */
    public final TextView prayerTimeMaghrib;

    /** The view with ID R.id.prayer_time_sunrise */
    public final TextView prayerTimeSunrise;

    /** The view with ID R.id.view_divider */
    public final View viewDivider;

    /**
     * Only reached from bind after every lookup has succeeded, so none of the arguments is null.
     */
    private ItemMounthlyCalendarBinding(ConstraintLayout rootView,
            MaterialTextView dateTextView,
            MaterialTextView hijriDateTextView,
            TextView prayerTimeAsr,
            TextView prayerTimeDhuhr,
            TextView prayerTimeFajr,
            TextView prayerTimeIsha,
            TextView prayerTimeMaghrib,
            TextView prayerTimeSunrise,
            View viewDivider) {
        this.rootView = rootView;
        this.dateTextView = dateTextView;
        this.hijriDateTextView = hijriDateTextView;
        this.prayerTimeAsr = prayerTimeAsr;
        this.prayerTimeDhuhr = prayerTimeDhuhr;
        this.prayerTimeFajr = prayerTimeFajr;
        this.prayerTimeIsha = prayerTimeIsha;
        this.prayerTimeMaghrib = prayerTimeMaghrib;
        this.prayerTimeSunrise = prayerTimeSunrise;
        this.viewDivider = viewDivider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container; the caller
     * attaches it.
     */
    public static ItemMounthlyCalendarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false and is added by hand only when
     * attachToParent is true. Passing parent still lets the inflater build the root's layout
     * parameters for that container. parent must be non-null when attachToParent is true, because
     * addView is called on it.
     */
    public static ItemMounthlyCalendarBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_mounthly_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Sets id before each lookup so the error report names the view that failed. For example, if
     * the Hijri date view is absent, the date view is found, id then holds
     * R.id.hijri_date_text_view, the break fires, and the message carries that ID's resource name.
     * A found view of the wrong class throws ClassCastException at its cast instead of being
     * reported.
     */
    public static ItemMounthlyCalendarBinding bind(View rootView) {
        // The first missing view breaks out to the error report below.
        int id;
        missingId: {
            id = R.id.date_text_view;
            MaterialTextView dateTextView = (MaterialTextView) ViewFinder.findChildView(id, rootView);
            if (dateTextView == null) {
                break missingId;
            }

            id = R.id.hijri_date_text_view;
            MaterialTextView hijriDateTextView = (MaterialTextView) ViewFinder.findChildView(id, rootView);
            if (hijriDateTextView == null) {
                break missingId;
            }

            id = R.id.prayer_time_asr;
            TextView prayerTimeAsr = (TextView) ViewFinder.findChildView(id, rootView);
            if (prayerTimeAsr == null) {
                break missingId;
            }

            id = R.id.prayer_time_dhuhr;
            TextView prayerTimeDhuhr = (TextView) ViewFinder.findChildView(id, rootView);
            if (prayerTimeDhuhr == null) {
                break missingId;
            }

            id = R.id.prayer_time_fajr;
            TextView prayerTimeFajr = (TextView) ViewFinder.findChildView(id, rootView);
            if (prayerTimeFajr == null) {
                break missingId;
            }

            id = R.id.prayer_time_isha;
            TextView prayerTimeIsha = (TextView) ViewFinder.findChildView(id, rootView);
            if (prayerTimeIsha == null) {
                break missingId;
            }

            id = R.id.prayer_time_maghrib;
            TextView prayerTimeMaghrib = (TextView) ViewFinder.findChildView(id, rootView);
            if (prayerTimeMaghrib == null) {
                break missingId;
            }

            id = R.id.prayer_time_sunrise;
            TextView prayerTimeSunrise = (TextView) ViewFinder.findChildView(id, rootView);
            if (prayerTimeSunrise == null) {
                break missingId;
            }

            id = R.id.view_divider;
            // The divider is kept as a plain View, so a view of any class with this ID is
            // accepted.
            View viewDivider = ViewFinder.findChildView(id, rootView);
            if (viewDivider == null) {
                break missingId;
            }

            return new ItemMounthlyCalendarBinding((ConstraintLayout) rootView, dateTextView, hijriDateTextView,
                    prayerTimeAsr, prayerTimeDhuhr, prayerTimeFajr, prayerTimeIsha, prayerTimeMaghrib,
                    prayerTimeSunrise, viewDivider);
        }
        // Turns the numeric ID of the failed lookup into its resource name for the message. After
        // ErrorReporter.error returns, the caller gets null and must check for it.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.error("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
