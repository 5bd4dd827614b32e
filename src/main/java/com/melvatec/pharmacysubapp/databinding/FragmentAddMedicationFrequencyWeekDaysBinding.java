/*
 * Gives typed access to the views of the week-days layout: seven day chips, their ChipGroup and a
 * horizontal count picker. inflate creates the view tree from the layout resource and passes it to
 * bind, which can also be applied to an existing tree. bind looks up each required view by id in a
 * fixed order and stops at the first miss, reporting its resource name and returning null instead
 * of a binding. Each chip is found by its own id rather than taken from the group's children.
 */
package com.melvatec.pharmacysubapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.melvatec.pharmacysubapp.R;
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.common.HorizontalValuePickerView;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class FragmentAddMedicationFrequencyWeekDaysBinding implements ViewBinding {
    /**
     * The layout's top-level view, exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Chip chipFri;

    @NonNull
    public final Chip chipMon;

    @NonNull
    public final Chip chipSat;

    @NonNull
    public final Chip chipSun;

    @NonNull
    public final Chip chipThu;

    @NonNull
    public final Chip chipTue;

    @NonNull
    public final Chip chipWed;

    /**
     * Found by its own id like the chips; bind fails if it is missing.
     */
    @NonNull
    public final HorizontalValuePickerView perDayCountPicker;

    /**
     * Looked up separately from the chips, so the binding holds the group and each chip as
     * independent references.
     */
    @NonNull
    public final ChipGroup weekDayGroup;

    /**
     * Private, so instances exist only when bind has found all nine required children.
     */
    private FragmentAddMedicationFrequencyWeekDaysBinding(
            @NonNull LinearLayout rootView,
            @NonNull Chip chipFri,
            @NonNull Chip chipMon,
            @NonNull Chip chipSat,
            @NonNull Chip chipSun,
            @NonNull Chip chipThu,
            @NonNull Chip chipTue,
            @NonNull Chip chipWed,
            @NonNull HorizontalValuePickerView perDayCountPicker,
            @NonNull ChipGroup weekDayGroup
    ) {
        this.rootView = rootView;
        this.chipFri = chipFri;
        this.chipMon = chipMon;
        this.chipSat = chipSat;
        this.chipSun = chipSun;
        this.chipThu = chipThu;
        this.chipTue = chipTue;
        this.chipWed = chipWed;
        this.perDayCountPicker = perDayCountPicker;
        this.weekDayGroup = weekDayGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root typed as LinearLayout so callers avoid a cast.
        return rootView;
    }

    @NonNull
    public static FragmentAddMedicationFrequencyWeekDaysBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, leaving the root detached for the caller to
        // place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddMedicationFrequencyWeekDaysBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is fixed at false, so a given parent only contributes layout params;
        // attaching happens below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_add_medication_frequency_week_days, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // May yield null, because bind returns null when a required view is missing.
        return bind(root);
    }

    @NonNull
    public static FragmentAddMedicationFrequencyWeekDaysBinding bind(@NonNull View rootView) {
        // Chips are looked up in alphabetical order of their names (Fri, Mon, Sat, Sun, Thu, Tue,
        // Wed), not weekday order; if both chipSat and chipTue were missing, only chipSat would be
        // reported, because the method returns at the first failure.
        int id = R.id.chipFri;
        Chip chipFri = ViewFinder.findChildView(id, rootView);
        if (chipFri == null) {
            // The numeric id is resolved to its resource name so the report identifies the missing
            // view, and no binding is built.
            ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }

        id = R.id.chipMon;
        Chip chipMon = ViewFinder.findChildView(id, rootView);
        if (chipMon == null) {
            ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }

        id = R.id.chipSat;
        Chip chipSat = ViewFinder.findChildView(id, rootView);
        if (chipSat == null) {
            ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }

        id = R.id.chipSun;
        Chip chipSun = ViewFinder.findChildView(id, rootView);
        if (chipSun == null) {
            ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }

        id = R.id.chipThu;
        Chip chipThu = ViewFinder.findChildView(id, rootView);
        if (chipThu == null) {
            ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }

        id = R.id.chipTue;
        Chip chipTue = ViewFinder.findChildView(id, rootView);
        if (chipTue == null) {
            ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }

        id = R.id.chipWed;
        Chip chipWed = ViewFinder.findChildView(id, rootView);
        if (chipWed == null) {
            ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }

        id = R.id.perDayCountPicker;
        HorizontalValuePickerView perDayCountPicker = ViewFinder.findChildView(id, rootView);
        if (perDayCountPicker == null) {
            ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }

        // Last lookup; reaching the constructor call means every chip, the picker and the group
        // were found.
        id = R.id.weekDayGroup;
        ChipGroup weekDayGroup = ViewFinder.findChildView(id, rootView);
        if (weekDayGroup == null) {
            ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }

        // The root is cast to LinearLayout only after all lookups pass; a layout with a different
        // root type throws a ClassCastException here.
        return new FragmentAddMedicationFrequencyWeekDaysBinding(
                (LinearLayout) rootView,
                chipFri,
                chipMon,
                chipSat,
                chipSun,
                chipThu,
                chipTue,
                chipWed,
                perDayCountPicker,
                weekDayGroup
        );
    }
}
