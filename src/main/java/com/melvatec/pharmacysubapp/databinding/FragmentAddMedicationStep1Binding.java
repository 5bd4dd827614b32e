/*
 * Binds the views of the first add-medication layout to typed public fields so callers need no
 * lookups of their own. A caller uses either `inflate` overload, which inflates
 * `R.layout.fragment_add_medication_step1` and hands the new tree to `bind`, or calls `bind`
 * directly on a tree it already has. `bind` looks up 21 child IDs in a fixed order, and the first
 * one that is absent is passed to `ErrorReporter.report`, after which `bind` returns null. Only
 * when every lookup succeeds does it call the private constructor, which fills all fields once;
 * nothing changes afterwards.
 */
package com.melvatec.pharmacysubapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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
 * An instance holds only references to views that already exist, so it should be dropped together
 * with the view tree it came from.
 */
public final class FragmentAddMedicationStep1Binding implements ViewBinding {

    /**
     * The view given to `bind`, cast to ConstraintLayout; it is kept private and exposed only
     * through `getRoot`.
     */
    private final ConstraintLayout rootView;
    public final NestedScrollView contentScroll;
    /**
     * Filled from `R.id.doseInput`, although the local variable in `bind` that carries it is named
     * `medicationNameInput2`.
     */
    public final EditText doseInput;
    public final EditText medicationNameInput;
    public final MaterialButton pillAddNextButton;
    public final TextView questionText;
    /**
     * Eight type entries (capsule, cream, drops, inhaler, injection, other, syrup, tablet), each
     * with a LinearLayout field and a matching FrameLayout `...Tile` field, found under separate
     * IDs.
     */
    public final LinearLayout typeCapsule;
    public final FrameLayout typeCapsuleTile;
    public final LinearLayout typeCream;
    public final FrameLayout typeCreamTile;
    public final LinearLayout typeDrops;
    public final FrameLayout typeDropsTile;
    public final LinearLayout typeInhaler;
    public final FrameLayout typeInhalerTile;
    public final LinearLayout typeInjection;
    public final FrameLayout typeInjectionTile;
    public final LinearLayout typeOther;
    public final FrameLayout typeOtherTile;
    public final LinearLayout typeSyrup;
    public final FrameLayout typeSyrupTile;
    public final LinearLayout typeTablet;
    public final FrameLayout typeTabletTile;

    /**
     * Arguments are matched by position, and several neighbours share a type (two EditTexts, and
     * eight alternating LinearLayout/FrameLayout pairs). Reordering them would still compile but
     * put views in the wrong fields. For example, swapping `editText2` and `editText3` would place
     * the dose field in `medicationNameInput`.
     */
    private FragmentAddMedicationStep1Binding(ConstraintLayout constraintLayout, NestedScrollView scrollView,
            EditText editText2, EditText editText3,
            MaterialButton materialButton, TextView textView, LinearLayout linearLayout,
            FrameLayout frameLayout, LinearLayout linearLayout2, FrameLayout frameLayout2,
            LinearLayout linearLayout3, FrameLayout frameLayout3,
            LinearLayout linearLayout4, FrameLayout frameLayout4, LinearLayout linearLayout5,
            FrameLayout frameLayout5, LinearLayout linearLayout6,
            FrameLayout frameLayout6, LinearLayout linearLayout7, FrameLayout frameLayout7,
            LinearLayout linearLayout8, FrameLayout frameLayout8) {
        this.rootView = constraintLayout;
        this.contentScroll = scrollView;
        this.doseInput = editText2;
        this.medicationNameInput = editText3;
        this.pillAddNextButton = materialButton;
        this.questionText = textView;
        this.typeCapsule = linearLayout;
        this.typeCapsuleTile = frameLayout;
        this.typeCream = linearLayout2;
        this.typeCreamTile = frameLayout2;
        this.typeDrops = linearLayout3;
        this.typeDropsTile = frameLayout3;
        this.typeInhaler = linearLayout4;
        this.typeInhalerTile = frameLayout4;
        this.typeInjection = linearLayout5;
        this.typeInjectionTile = frameLayout5;
        this.typeOther = linearLayout6;
        this.typeOtherTile = frameLayout6;
        this.typeSyrup = linearLayout7;
        this.typeSyrupTile = frameLayout7;
        this.typeTablet = linearLayout8;
        this.typeTabletTile = frameLayout8;
    }

    /**
     * Each lookup is cast straight to its declared widget type, so a view of a different class
     * under a required ID raises ClassCastException rather than reaching the null check. The
     * checks stop at the first absent ID. If both `typeCream` and `typeDrops` are absent, only
     * `typeCream` is reported.
     */
    public static FragmentAddMedicationStep1Binding bind(View view) {
        NestedScrollView contentScroll2 = (NestedScrollView) ViewFinder.findView(
                R.id.contentScroll, view);
        if (contentScroll2 == null) {
            // The message uses the resource entry name of the ID, not the raw integer, so the
            // report names the missing view.
            ErrorReporter.report("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(R.id.contentScroll)));
            // A null return means the layout did not match what this class expects; callers must
            // check for it before reading any field.
            return null;
        }
        EditText medicationNameInput2 = (EditText) ViewFinder.findView(
                R.id.doseInput, view);
        if (medicationNameInput2 == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(R.id.doseInput)));
            return null;
        }
        EditText medicationNameInput3 = (EditText) ViewFinder.findView(
                R.id.medicationNameInput, view);
        if (medicationNameInput3 == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(R.id.medicationNameInput)));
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
        // The local is named `typeCapsuleLabel` but holds the LinearLayout found under
        // `R.id.typeCapsule`, which the constructor stores in `typeCapsule`.
        LinearLayout typeCapsuleLabel = (LinearLayout) ViewFinder.findView(
                R.id.typeCapsule, view);
        if (typeCapsuleLabel == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(R.id.typeCapsule)));
            return null;
        }
        FrameLayout typeCapsuleTile2 = (FrameLayout) ViewFinder.findView(
                R.id.typeCapsuleTile, view);
        if (typeCapsuleTile2 == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(R.id.typeCapsuleTile)));
            return null;
        }
        LinearLayout typeCreamLabel = (LinearLayout) ViewFinder.findView(
                R.id.typeCream, view);
        if (typeCreamLabel == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(R.id.typeCream)));
            return null;
        }
        FrameLayout typeCreamTile2 = (FrameLayout) ViewFinder.findView(
                R.id.typeCreamTile, view);
        if (typeCreamTile2 == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(R.id.typeCreamTile)));
            return null;
        }
        LinearLayout typeDropsLabel = (LinearLayout) ViewFinder.findView(
                R.id.typeDrops, view);
        if (typeDropsLabel == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(R.id.typeDrops)));
            return null;
        }
        FrameLayout typeDropsTile2 = (FrameLayout) ViewFinder.findView(
                R.id.typeDropsTile, view);
        if (typeDropsTile2 == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(R.id.typeDropsTile)));
            return null;
        }
        LinearLayout typeInhalerLabel = (LinearLayout) ViewFinder.findView(
                R.id.typeInhaler, view);
        if (typeInhalerLabel == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(R.id.typeInhaler)));
            return null;
        }
        FrameLayout typeInhalerTile2 = (FrameLayout) ViewFinder.findView(
                R.id.typeInhalerTile, view);
        if (typeInhalerTile2 == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(R.id.typeInhalerTile)));
            return null;
        }
        LinearLayout typeInjectionLabel = (LinearLayout) ViewFinder.findView(
                R.id.typeInjection, view);
        if (typeInjectionLabel == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(R.id.typeInjection)));
            return null;
        }
        FrameLayout typeInjectionTile2 = (FrameLayout) ViewFinder.findView(
                R.id.typeInjectionTile, view);
        if (typeInjectionTile2 == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(R.id.typeInjectionTile)));
            return null;
        }
        LinearLayout typeOtherLabel = (LinearLayout) ViewFinder.findView(
                R.id.typeOther, view);
        if (typeOtherLabel == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(R.id.typeOther)));
            return null;
        }
        FrameLayout typeOtherTile2 = (FrameLayout) ViewFinder.findView(
                R.id.typeOtherTile, view);
        if (typeOtherTile2 == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(R.id.typeOtherTile)));
            return null;
        }
        LinearLayout typeSyrupLabel = (LinearLayout) ViewFinder.findView(
                R.id.typeSyrup, view);
        if (typeSyrupLabel == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(R.id.typeSyrup)));
            return null;
        }
        FrameLayout typeSyrupTile2 = (FrameLayout) ViewFinder.findView(
                R.id.typeSyrupTile, view);
        if (typeSyrupTile2 == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(R.id.typeSyrupTile)));
            return null;
        }
        LinearLayout typeTabletLabel = (LinearLayout) ViewFinder.findView(
                R.id.typeTablet, view);
        if (typeTabletLabel == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(R.id.typeTablet)));
            return null;
        }
        FrameLayout typeTabletTile2 = (FrameLayout) ViewFinder.findView(
                R.id.typeTabletTile, view);
        // This last check is inverted compared with the others. Success builds the binding here,
        // and only the failure case falls through to the report below.
        if (typeTabletTile2 != null) {
            // The root passed in is itself cast to ConstraintLayout, so `bind` expects the
            // layout's top element to be of that class.
            return new FragmentAddMedicationStep1Binding((ConstraintLayout) view,
                    contentScroll2, medicationNameInput2, medicationNameInput3,
                    pillAddNextButton2, questionText2, typeCapsuleLabel, typeCapsuleTile2,
                    typeCreamLabel, typeCreamTile2,
                    typeDropsLabel, typeDropsTile2, typeInhalerLabel, typeInhalerTile2,
                    typeInjectionLabel, typeInjectionTile2,
                    typeOtherLabel, typeOtherTile2, typeSyrupLabel, typeSyrupTile2,
                    typeTabletLabel, typeTabletTile2);
        }
        // Reached only when every earlier view was found but `typeTabletTile` was not.
        ErrorReporter.report("Missing required view with ID: ".concat(
                view.getResources().getResourceName(R.id.typeTabletTile)));
        return null;
    }

    public static FragmentAddMedicationStep1Binding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is
        // attached nowhere.
        return inflate(layoutInflater, null, false);
    }

    public static FragmentAddMedicationStep1Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // `attachToRoot` is always false so that LayoutInflater returns the inflated layout root
        // rather than the parent. `bind` needs that root, and with true the parent would come back
        // instead. Passing `viewGroup` still lets the parent supply layout params.
        View inflate = layoutInflater.inflate(R.layout.fragment_add_medication_step1,
                viewGroup, false);
        // When `z` is true, `viewGroup` must be non-null, or `addView` throws
        // NullPointerException. The view is added before `bind` runs, so it stays attached even if
        // `bind` then returns null.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
