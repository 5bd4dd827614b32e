/*
 * Gathers typed references to the views of the frequency-flow layout so a caller can use them
 * directly. inflate creates the view tree from the layout resource and hands it to bind; bind can
 * also be called on a tree that has already been inflated. bind finds each of the eight required
 * children in turn and, at the first one it cannot find, reports its resource name and returns
 * null, so no partly filled binding ever exists.
 */
package com.melvatec.pharmacysubapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.melvatec.pharmacysubapp.R;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class FragmentAddMedicationFrequencyFlowBinding implements ViewBinding {
    /**
     * The layout's top-level view, kept private and exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView backText;

    @NonNull
    public final ImageView backgroundPattern;

    @NonNull
    public final LinearLayout bottomActions;

    @NonNull
    public final MaterialButton pillAddNextButton;

    @NonNull
    public final TextView questionText;

    @NonNull
    public final FrameLayout stepContainer;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final LinearLayout topSection;

    /**
     * Private, so a binding exists only after bind has found every required child.
     */
    private FragmentAddMedicationFrequencyFlowBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView backText,
            @NonNull ImageView backgroundPattern,
            @NonNull LinearLayout bottomActions,
            @NonNull MaterialButton pillAddNextButton,
            @NonNull TextView questionText,
            @NonNull FrameLayout stepContainer,
            @NonNull TextView summaryText,
            @NonNull LinearLayout topSection
    ) {
        this.rootView = rootView;
        this.backText = backText;
        this.backgroundPattern = backgroundPattern;
        this.bottomActions = bottomActions;
        this.pillAddNextButton = pillAddNextButton;
        this.questionText = questionText;
        this.stepContainer = stepContainer;
        this.summaryText = summaryText;
        this.topSection = topSection;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root typed as ConstraintLayout, so callers need no cast.
        return rootView;
    }

    @NonNull
    public static FragmentAddMedicationFrequencyFlowBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attaching; the caller must add the returned root to a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddMedicationFrequencyFlowBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always passed as false, so a non-null parent only provides layout
        // params; attaching is done explicitly below, and when attachToParent is true a null
        // parent cannot be used.
        View root = inflater.inflate(R.layout.fragment_add_medication_frequency_flow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Gives back whatever bind produces, including null when a required child is missing.
        return bind(root);
    }

    @NonNull
    public static FragmentAddMedicationFrequencyFlowBinding bind(@NonNull View rootView) {
        // Lookups run in field order, starting with backText and ending with topSection; for
        // example, if both questionText and summaryText are missing, only questionText is
        // reported, because the method returns at the first failure.
        int id = R.id.backText;
        TextView backText = ViewFinder.findChildView(id, rootView);
        if (backText == null) {
            // The id held in id is turned into its resource name so the report says which view was
            // absent, and then null is returned in place of a binding.
            ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }

        id = R.id.backgroundPattern;
        ImageView backgroundPattern = ViewFinder.findChildView(id, rootView);
        if (backgroundPattern == null) {
            ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }

        id = R.id.bottomActions;
        LinearLayout bottomActions = ViewFinder.findChildView(id, rootView);
        if (bottomActions == null) {
            ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }

        id = R.id.pillAddNextButton;
        MaterialButton pillAddNextButton = ViewFinder.findChildView(id, rootView);
        if (pillAddNextButton == null) {
            ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }

        id = R.id.questionText;
        TextView questionText = ViewFinder.findChildView(id, rootView);
        if (questionText == null) {
            ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }

        // stepContainer is required like the other children; bind fails here if the layout has no
        // view with this id.
        id = R.id.stepContainer;
        FrameLayout stepContainer = ViewFinder.findChildView(id, rootView);
        if (stepContainer == null) {
            ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }

        id = R.id.summaryText;
        TextView summaryText = ViewFinder.findChildView(id, rootView);
        if (summaryText == null) {
            ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }

        // Last lookup; once it passes, all eight children are known to be non-null.
        id = R.id.topSection;
        LinearLayout topSection = ViewFinder.findChildView(id, rootView);
        if (topSection == null) {
            ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }

        // The root is cast only after all lookups succeed, so a layout whose root is not a
        // ConstraintLayout throws a ClassCastException at this point.
        return new FragmentAddMedicationFrequencyFlowBinding(
                (ConstraintLayout) rootView,
                backText,
                backgroundPattern,
                bottomActions,
                pillAddNextButton,
                questionText,
                stepContainer,
                summaryText,
                topSection
        );
    }
}
