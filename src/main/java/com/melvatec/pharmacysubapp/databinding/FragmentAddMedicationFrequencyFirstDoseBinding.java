/*
 * Collects typed references to the views of the first-dose layout so a caller can use them without
 * repeated lookups. Instances come only from bind, which runs either on an existing view tree or
 * from inflate, which inflates the layout first and then calls bind. bind resolves each required
 * child in a fixed order and stops at the first one it cannot find: it reports that view's
 * resource name and returns null instead of a binding. The top-level ScrollView serves both as the
 * root and as firstDoseScrollView.
 */
package com.melvatec.pharmacysubapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.melvatec.pharmacysubapp.R;
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.common.VerticalValuePickerView;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class FragmentAddMedicationFrequencyFirstDoseBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot; after bind it is the same object as
     * firstDoseScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final VerticalValuePickerView dayPicker;

    @NonNull
    public final LinearLayout endDateCard;

    @NonNull
    public final LinearLayout endDateContent;

    @NonNull
    public final SwitchMaterial endDateSwitch;

    @NonNull
    public final VerticalValuePickerView endDayPicker;

    @NonNull
    public final VerticalValuePickerView endMonthPicker;

    @NonNull
    public final VerticalValuePickerView endYearPicker;

    /**
     * Not looked up by id: bind assigns the root view itself here, so this field and getRoot()
     * return the same ScrollView.
     */
    @NonNull
    public final ScrollView firstDoseScrollView;

    @NonNull
    public final VerticalValuePickerView monthPicker;

    @NonNull
    public final VerticalValuePickerView yearPicker;

    /**
     * Private, so every instance comes from bind and only after all nine child lookups have
     * returned non-null views.
     */
    private FragmentAddMedicationFrequencyFirstDoseBinding(
            @NonNull ScrollView rootView,
            @NonNull VerticalValuePickerView dayPicker,
            @NonNull LinearLayout endDateCard,
            @NonNull LinearLayout endDateContent,
            @NonNull SwitchMaterial endDateSwitch,
            @NonNull VerticalValuePickerView endDayPicker,
            @NonNull VerticalValuePickerView endMonthPicker,
            @NonNull VerticalValuePickerView endYearPicker,
            @NonNull ScrollView firstDoseScrollView,
            @NonNull VerticalValuePickerView monthPicker,
            @NonNull VerticalValuePickerView yearPicker
    ) {
        this.rootView = rootView;
        this.dayPicker = dayPicker;
        this.endDateCard = endDateCard;
        this.endDateContent = endDateContent;
        this.endDateSwitch = endDateSwitch;
        this.endDayPicker = endDayPicker;
        this.endMonthPicker = endMonthPicker;
        this.endYearPicker = endYearPicker;
        this.firstDoseScrollView = firstDoseScrollView;
        this.monthPicker = monthPicker;
        this.yearPicker = yearPicker;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the root already typed as ScrollView, so callers need no cast from View.
        return rootView;
    }

    @NonNull
    public static FragmentAddMedicationFrequencyFirstDoseBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached, so
        // the caller has to add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddMedicationFrequencyFirstDoseBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always false here, so the parent, when given, only supplies layout
        // params for the root; attaching is done separately by addView, which needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_add_medication_frequency_first_dose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The result of bind is passed through unchanged, so this can also be null when a required
        // child is missing.
        return bind(root);
    }

    @NonNull
    public static FragmentAddMedicationFrequencyFirstDoseBinding bind(@NonNull View rootView) {
        // The current id is kept in one variable so the error message can name whichever lookup
        // failed; for example, if only endDayPicker is absent, the first four lookups succeed, the
        // report names endDayPicker, and the remaining lookups never run.
        int id = R.id.dayPicker;
        VerticalValuePickerView dayPicker = ViewFinder.findChildView(id, rootView);
        if (dayPicker == null) {
            // getResourceName turns the int id into its readable resource name for the report, and
            // the method then returns null rather than a partly filled binding.
            ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }

        id = R.id.endDateCard;
        LinearLayout endDateCard = ViewFinder.findChildView(id, rootView);
        if (endDateCard == null) {
            ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }

        id = R.id.endDateContent;
        LinearLayout endDateContent = ViewFinder.findChildView(id, rootView);
        if (endDateContent == null) {
            ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }

        id = R.id.endDateSwitch;
        SwitchMaterial endDateSwitch = ViewFinder.findChildView(id, rootView);
        if (endDateSwitch == null) {
            ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }

        id = R.id.endDayPicker;
        VerticalValuePickerView endDayPicker = ViewFinder.findChildView(id, rootView);
        if (endDayPicker == null) {
            ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }

        id = R.id.endMonthPicker;
        VerticalValuePickerView endMonthPicker = ViewFinder.findChildView(id, rootView);
        if (endMonthPicker == null) {
            ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }

        id = R.id.endYearPicker;
        VerticalValuePickerView endYearPicker = ViewFinder.findChildView(id, rootView);
        if (endYearPicker == null) {
            ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }

        // A cast rather than a lookup, so the layout's root must be a ScrollView; otherwise a
        // ClassCastException is thrown here, after the seven earlier lookups have succeeded.
        ScrollView firstDoseScrollView = (ScrollView) rootView;

        id = R.id.monthPicker;
        VerticalValuePickerView monthPicker = ViewFinder.findChildView(id, rootView);
        if (monthPicker == null) {
            ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }

        // This is the last required child; once it is found, every binding field has a value.
        id = R.id.yearPicker;
        VerticalValuePickerView yearPicker = ViewFinder.findChildView(id, rootView);
        if (yearPicker == null) {
            ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }

        // rootView is cast again for the first argument, so the same ScrollView object is stored
        // in both rootView and firstDoseScrollView.
        return new FragmentAddMedicationFrequencyFirstDoseBinding(
                (ScrollView) rootView,
                dayPicker,
                endDateCard,
                endDateContent,
                endDateSwitch,
                endDayPicker,
                endMonthPicker,
                endYearPicker,
                firstDoseScrollView,
                monthPicker,
                yearPicker
        );
    }
}
