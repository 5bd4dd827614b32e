/*
 * Collects typed references to the views of the medication-note layout, including the note
 * EditText, its counter and title texts, and the bottom actions. inflate creates the view tree
 * from the layout resource and passes the root to bind, which can also be used on an
 * already-inflated tree. bind looks up each of the eight required children in a fixed order and,
 * at the first one it cannot find, reports its resource name and returns null rather than building
 * a binding.
 */
package com.melvatec.pharmacysubapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.melvatec.pharmacysubapp.R;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class FragmentAddMedicationNoteBinding implements ViewBinding {
    /**
     * The layout's top-level view; callers reach it only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView backText;

    @NonNull
    public final LinearLayout bottomActions;

    /**
     * An androidx NestedScrollView located by its own id below the root; it is not the root view
     * itself.
     */
    @NonNull
    public final NestedScrollView contentScroll;

    @NonNull
    public final TextView noteCounterText;

    @NonNull
    public final EditText noteInput;

    @NonNull
    public final TextView noteTitleText;

    @NonNull
    public final MaterialButton pillAddNextButton;

    @NonNull
    public final TextView summaryText;

    /**
     * Private, so a binding exists only after bind has confirmed every child is present.
     */
    private FragmentAddMedicationNoteBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView backText,
            @NonNull LinearLayout bottomActions,
            @NonNull NestedScrollView contentScroll,
            @NonNull TextView noteCounterText,
            @NonNull EditText noteInput,
            @NonNull TextView noteTitleText,
            @NonNull MaterialButton pillAddNextButton,
            @NonNull TextView summaryText
    ) {
        this.rootView = rootView;
        this.backText = backText;
        this.bottomActions = bottomActions;
        this.contentScroll = contentScroll;
        this.noteCounterText = noteCounterText;
        this.noteInput = noteInput;
        this.noteTitleText = noteTitleText;
        this.pillAddNextButton = pillAddNextButton;
        this.summaryText = summaryText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root typed as ConstraintLayout so no cast is needed.
        return rootView;
    }

    @NonNull
    public static FragmentAddMedicationNoteBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller adds the returned root wherever it belongs.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddMedicationNoteBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always false, so a non-null parent only supplies layout params; the
        // explicit addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_add_medication_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Returns bind's result directly, which is null if a required view is missing.
        return bind(root);
    }

    @NonNull
    public static FragmentAddMedicationNoteBinding bind(@NonNull View rootView) {
        // Lookups follow field order from backText to summaryText; for example, if noteInput is
        // absent, the first four lookups succeed, noteInput is reported, and the last three never
        // run.
        int id = R.id.backText;
        TextView backText = ViewFinder.findChildView(id, rootView);
        if (backText == null) {
            // The id is resolved to its resource name for the report, and the method ends with
            // null instead of a partly filled binding.
            ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }

        id = R.id.bottomActions;
        LinearLayout bottomActions = ViewFinder.findChildView(id, rootView);
        if (bottomActions == null) {
            ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }

        id = R.id.contentScroll;
        NestedScrollView contentScroll = ViewFinder.findChildView(id, rootView);
        if (contentScroll == null) {
            ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }

        id = R.id.noteCounterText;
        TextView noteCounterText = ViewFinder.findChildView(id, rootView);
        if (noteCounterText == null) {
            ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }

        id = R.id.noteInput;
        EditText noteInput = ViewFinder.findChildView(id, rootView);
        if (noteInput == null) {
            ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }

        id = R.id.noteTitleText;
        TextView noteTitleText = ViewFinder.findChildView(id, rootView);
        if (noteTitleText == null) {
            ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }

        id = R.id.pillAddNextButton;
        MaterialButton pillAddNextButton = ViewFinder.findChildView(id, rootView);
        if (pillAddNextButton == null) {
            ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }

        // Final lookup; when it succeeds, all eight fields can be filled.
        id = R.id.summaryText;
        TextView summaryText = ViewFinder.findChildView(id, rootView);
        if (summaryText == null) {
            ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }

        // The root is cast only after every lookup has succeeded, so a non-ConstraintLayout root
        // throws a ClassCastException here.
        return new FragmentAddMedicationNoteBinding(
                (ConstraintLayout) rootView,
                backText,
                bottomActions,
                contentScroll,
                noteCounterText,
                noteInput,
                noteTitleText,
                pillAddNextButton,
                summaryText
        );
    }
}
