/*
 * Binds the views of the second add-medication layout, a frequency-choice screen, to typed public
 * fields so callers avoid repeated lookups. Either `inflate` overload inflates
 * `R.layout.fragment_add_medication_step2` and passes the tree to `bind`, and callers can also
 * invoke `bind` directly on an existing tree. `bind` resolves 22 child IDs one after another and
 * gives up at the first missing one, reporting it through `ErrorReporter.report` and returning
 * null. The private constructor runs only after all lookups succeed and sets every field exactly
 * once, so an instance is never partly filled.
 */
package com.melvatec.pharmacysubapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.melvatec.pharmacysubapp.R;

import app.events.ViewFinder;

import errors.ErrorReporter;

/**
 * Holds references into one inflated tree, so its lifetime should match that tree's.
 */
public final class FragmentAddMedicationStep2Binding implements ViewBinding {

    /**
     * Kept private and returned by `getRoot`; it is the view handed to `bind`, cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final TextView backText;
    public final LinearLayout bottomActions;
    public final NestedScrollView contentScroll;
    public final LinearLayout frequencyCard;
    /**
     * Seven `option...` LinearLayout fields share their suffix with seven `radio...` ImageView
     * fields below (AsNeeded, Cycle, Daily, EveryXDays, EveryXMonths, EveryXWeeks,
     * SpecificWeekDays). This class only stores them; any link between a row and its image is made
     * elsewhere.
     */
    public final LinearLayout optionAsNeeded;
    public final LinearLayout optionCycle;
    public final LinearLayout optionDaily;
    public final LinearLayout optionEveryXDays;
    public final LinearLayout optionEveryXMonths;
    public final LinearLayout optionEveryXWeeks;
    public final LinearLayout optionSpecificWeekDays;
    public final MaterialButton pillAddNextButton;
    public final TextView questionText;
    public final ImageView radioAsNeeded;
    public final ImageView radioCycle;
    public final ImageView radioDaily;
    public final ImageView radioEveryXDays;
    public final ImageView radioEveryXMonths;
    public final ImageView radioEveryXWeeks;
    public final ImageView radioSpecificWeekDays;
    public final TextView summaryText;
    public final LinearLayout topSection;

    /**
     * Parameters are positional. Seven LinearLayouts in a row, then seven ImageViews in a row,
     * mean a swapped argument compiles silently. For example, exchanging `imageView3` and
     * `imageView4` would store the daily image in `radioEveryXDays`. The order here must stay in
     * step with the argument list built in `bind`.
     */
    private FragmentAddMedicationStep2Binding(ConstraintLayout constraintLayout, TextView textView,
            LinearLayout linearLayout, NestedScrollView scrollView,
            LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4,
            LinearLayout linearLayout5, LinearLayout linearLayout6,
            LinearLayout linearLayout7, LinearLayout linearLayout8, LinearLayout linearLayout9,
            MaterialButton materialButton, TextView textView2,
            ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4,
            ImageView imageView5, ImageView imageView6,
            ImageView imageView7, TextView textView3, LinearLayout linearLayout10) {
        this.rootView = constraintLayout;
        this.backText = textView;
        this.bottomActions = linearLayout;
        this.contentScroll = scrollView;
        this.frequencyCard = linearLayout2;
        this.optionAsNeeded = linearLayout3;
        this.optionCycle = linearLayout4;
        this.optionDaily = linearLayout5;
        this.optionEveryXDays = linearLayout6;
        this.optionEveryXMonths = linearLayout7;
        this.optionEveryXWeeks = linearLayout8;
        this.optionSpecificWeekDays = linearLayout9;
        this.pillAddNextButton = materialButton;
        this.questionText = textView2;
        this.radioAsNeeded = imageView;
        this.radioCycle = imageView2;
        this.radioDaily = imageView3;
        this.radioEveryXDays = imageView4;
        this.radioEveryXMonths = imageView5;
        this.radioEveryXWeeks = imageView6;
        this.radioSpecificWeekDays = imageView7;
        this.summaryText = textView3;
        this.topSection = linearLayout10;
    }

    /**
     * Lookups run mostly alphabetically by ID and each result is cast to the field's type, so a
     * view of an unexpected class under a required ID throws ClassCastException instead of being
     * reported. Because the method returns at the first gap, a layout missing both `optionCycle`
     * and `summaryText` yields one report, for `optionCycle`.
     */
    public static FragmentAddMedicationStep2Binding bind(View view) {
        TextView backText2 = (TextView) ViewFinder.findView(
                R.id.backText, view);
        if (backText2 == null) {
            // The resource entry name is turned into text so the report identifies which ID was
            // absent.
            ErrorReporter.report("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(R.id.backText)));
            // Callers must treat null as "layout does not match" and must not touch any field of a
            // missing binding.
            return null;
        }
        LinearLayout bottomActions2 = (LinearLayout) ViewFinder.findView(
                R.id.bottomActions, view);
        if (bottomActions2 == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(R.id.bottomActions)));
            return null;
        }
        NestedScrollView contentScroll2 = (NestedScrollView) ViewFinder.findView(
                R.id.contentScroll, view);
        if (contentScroll2 == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(R.id.contentScroll)));
            return null;
        }
        LinearLayout frequencyCard2 = (LinearLayout) ViewFinder.findView(
                R.id.frequencyCard, view);
        if (frequencyCard2 == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(R.id.frequencyCard)));
            return null;
        }
        LinearLayout optionAsNeeded2 = (LinearLayout) ViewFinder.findView(
                R.id.optionAsNeeded, view);
        if (optionAsNeeded2 == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(R.id.optionAsNeeded)));
            return null;
        }
        LinearLayout optionCycle2 = (LinearLayout) ViewFinder.findView(
                R.id.optionCycle, view);
        if (optionCycle2 == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(R.id.optionCycle)));
            return null;
        }
        LinearLayout optionDaily2 = (LinearLayout) ViewFinder.findView(
                R.id.optionDaily, view);
        if (optionDaily2 == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(R.id.optionDaily)));
            return null;
        }
        LinearLayout optionEveryXDays2 = (LinearLayout) ViewFinder.findView(
                R.id.optionEveryXDays, view);
        if (optionEveryXDays2 == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(R.id.optionEveryXDays)));
            return null;
        }
        LinearLayout optionEveryXMonths2 = (LinearLayout) ViewFinder.findView(
                R.id.optionEveryXMonths, view);
        if (optionEveryXMonths2 == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(R.id.optionEveryXMonths)));
            return null;
        }
        LinearLayout optionEveryXWeeks2 = (LinearLayout) ViewFinder.findView(
                R.id.optionEveryXWeeks, view);
        if (optionEveryXWeeks2 == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(R.id.optionEveryXWeeks)));
            return null;
        }
        LinearLayout optionSpecificWeekDays2 = (LinearLayout) ViewFinder.findView(
                R.id.optionSpecificWeekDays, view);
        if (optionSpecificWeekDays2 == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(R.id.optionSpecificWeekDays)));
            return null;
        }
        MaterialButton pillAddNextButton2 = (MaterialButton) ViewFinder.findView(
                R.id.pillAddNextButton, view);
        if (pillAddNextButton2 == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(R.id.pillAddNextButton)));
            return null;
        }
        TextView questionText2 = (TextView) ViewFinder.findView(
                R.id.questionText, view);
        if (questionText2 == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(R.id.questionText)));
            return null;
        }
        // The radio images for AsNeeded and Cycle go into locals named `imageView` and
        // `imageView2`, while the remaining five use `radio...2` names. All seven are passed to
        // the constructor in the same order they are looked up here.
        ImageView imageView = (ImageView) ViewFinder.findView(
                R.id.radioAsNeeded, view);
        if (imageView == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(R.id.radioAsNeeded)));
            return null;
        }
        ImageView imageView2 = (ImageView) ViewFinder.findView(
                R.id.radioCycle, view);
        if (imageView2 == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(R.id.radioCycle)));
            return null;
        }
        ImageView radioDaily2 = (ImageView) ViewFinder.findView(
                R.id.radioDaily, view);
        if (radioDaily2 == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(R.id.radioDaily)));
            return null;
        }
        ImageView radioEveryXDays2 = (ImageView) ViewFinder.findView(
                R.id.radioEveryXDays, view);
        if (radioEveryXDays2 == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(R.id.radioEveryXDays)));
            return null;
        }
        ImageView radioEveryXMonths2 = (ImageView) ViewFinder.findView(
                R.id.radioEveryXMonths, view);
        if (radioEveryXMonths2 == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(R.id.radioEveryXMonths)));
            return null;
        }
        ImageView radioEveryXWeeks2 = (ImageView) ViewFinder.findView(
                R.id.radioEveryXWeeks, view);
        if (radioEveryXWeeks2 == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(R.id.radioEveryXWeeks)));
            return null;
        }
        ImageView radioSpecificWeekDays2 = (ImageView) ViewFinder.findView(
                R.id.radioSpecificWeekDays, view);
        if (radioSpecificWeekDays2 == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(R.id.radioSpecificWeekDays)));
            return null;
        }
        TextView summaryText2 = (TextView) ViewFinder.findView(
                R.id.summaryText, view);
        if (summaryText2 == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(R.id.summaryText)));
            return null;
        }
        LinearLayout topSection2 = (LinearLayout) ViewFinder.findView(
                R.id.topSection, view);
        // Unlike the earlier checks, this one tests for presence. Finding `topSection` is the
        // success path that builds the binding, and its absence falls through to the report below.
        if (topSection2 != null) {
            // The root view is cast to ConstraintLayout here, so a different top element in the
            // layout fails with ClassCastException at this point, after all child lookups have
            // passed.
            return new FragmentAddMedicationStep2Binding((ConstraintLayout) view, backText2,
                    bottomActions2, contentScroll2,
                    frequencyCard2, optionAsNeeded2, optionCycle2, optionDaily2,
                    optionEveryXDays2, optionEveryXMonths2, optionEveryXWeeks2,
                    optionSpecificWeekDays2, pillAddNextButton2, questionText2,
                    imageView, imageView2, radioDaily2, radioEveryXDays2, radioEveryXMonths2,
                    radioEveryXWeeks2,
                    radioSpecificWeekDays2, summaryText2, topSection2);
        }
        // Only reachable when every other required view exists and `topSection` alone is missing.
        ErrorReporter.report("Missing required view with ID: ".concat(
                view.getResources().getResourceName(R.id.topSection)));
        return null;
    }

    public static FragmentAddMedicationStep2Binding inflate(LayoutInflater layoutInflater) {
        // No parent is given, so the inflated root receives no container layout params and stays
        // detached.
        return inflate(layoutInflater, null, false);
    }

    public static FragmentAddMedicationStep2Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating with `attachToRoot` false makes LayoutInflater return the layout's own root,
        // which `bind` needs. With true it would return `viewGroup`. Supplying `viewGroup` still
        // lets it produce layout params for the root.
        View inflate = layoutInflater.inflate(R.layout.fragment_add_medication_step2,
                viewGroup, false);
        // A true `z` needs a non-null `viewGroup`, since `addView` on null throws
        // NullPointerException. Attachment happens before `bind`, so a failed bind leaves the
        // inflated tree already inside the parent.
        if (z) {
            viewGroup.addView(inflate);
        }
        // May return null if any required view is absent, exactly as a direct `bind` call would.
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
