/*
 * Binds the six child views of the item_calendar layout to typed fields on a ConstraintLayout
 * root. inflate builds the tree from that layout and passes the root to bind, which looks up the
 * date, day and name text views, two image views and a spacer view in that order. Only when all
 * six are found does it build a binding. A missing id is reported through ErrorReporter, and bind
 * then returns null.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.lorlemex.norlavik.namazmodule.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class ItemCalendarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView dateTextview;

    @NonNull
    public final MaterialTextView dayTextview;

    @NonNull
    public final MaterialTextView nameTextview;

    @NonNull
    public final ImageView notificationImageview;

    @NonNull
    public final ImageView starImageview;

    /**
     * Typed as plain View, so the layout may use any view class under start_margin.
     */
    @NonNull
    public final View startMargin;

    /**
     * Called only by bind once all six lookups are non-null. The three MaterialTextView
     * parameters, and likewise the two ImageView ones, are interchangeable to the compiler, so
     * their order must match the call in bind.
     */
    private ItemCalendarBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView dateTextview, @NonNull MaterialTextView dayTextview,
            @NonNull MaterialTextView nameTextview, @NonNull ImageView notificationImageview,
            @NonNull ImageView starImageview, @NonNull View startMargin) {
        this.rootView = rootView;
        this.dateTextview = dateTextview;
        this.dayTextview = dayTextview;
        this.nameTextview = nameTextview;
        this.notificationImageview = notificationImageview;
        this.starImageview = starImageview;
        this.startMargin = startMargin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root layout params from the parent
        // while keeping the inflated row itself as the value handed to bind.
        View root = inflater.inflate(R.layout.item_calendar, parent, false);
        // Requires a non-null parent when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCalendarBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block with id still set to that view's id, which skips
        // the constructor and reaches the report. Only the first missing view is reported.
        missingId: {
            id = R.id.date_textview;
            MaterialTextView dateTextview = ViewFinder.findView(id, rootView);
            if (dateTextview == null) {
                break missingId;
            }

            id = R.id.day_textview;
            MaterialTextView dayTextview = ViewFinder.findView(id, rootView);
            if (dayTextview == null) {
                break missingId;
            }

            id = R.id.name_textview;
            MaterialTextView nameTextview = ViewFinder.findView(id, rootView);
            if (nameTextview == null) {
                break missingId;
            }

            id = R.id.notification_imageview;
            ImageView notificationImageview = ViewFinder.findView(id, rootView);
            if (notificationImageview == null) {
                break missingId;
            }

            id = R.id.star_imageview;
            ImageView starImageview = ViewFinder.findView(id, rootView);
            if (starImageview == null) {
                break missingId;
            }

            id = R.id.start_margin;
            View startMargin = ViewFinder.findView(id, rootView);
            if (startMargin == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only after every lookup has passed, so a wrong
            // root type fails here with an exception rather than a report.
            return new ItemCalendarBinding((ConstraintLayout) rootView, dateTextview, dayTextview,
                    nameTextview, notificationImageview, starImageview, startMargin);
        }
        // Reports the package-qualified resource name of the id that failed, for example one
        // ending in id/star_imageview, then returns null.
        ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
