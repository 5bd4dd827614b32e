/*
 * Binds the activity_namaz layout: inflate builds the view tree, and bind fetches four required
 * children by id through o_2.g and wraps them, with the root, in a new binding. Lookups run in a
 * fixed order and stop at the first null result. The id of that child is then reported through
 * ErrorReporter, and bind returns null instead of a binding, so callers must check the result.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textview.MaterialTextView;
import com.lorlemex.norlavik.namazmodule.R;

import errors.ErrorReporter;

import androidx.viewbinding.ViewBinding;

import app.events.o_2;

public final class ActivityNamazBinding implements ViewBinding {
    public final BottomNavigationView bottomNavigation;
    public final MaterialTextView connectionFailTextview;
    public final FragmentContainerView fragmentContainerView;
    /**
     * Private, and reached only through getRoot.
     */
    private final ConstraintLayout rootView;
    /**
     * Nested binding built from the toolbar child view rather than a plain view.
     */
    public final LayoutToolbarKibleBinding toolbar;

    /**
     * Private and called only from bind after every lookup succeeded, so no field of a returned
     * binding is null.
     */
    private ActivityNamazBinding(ConstraintLayout constraintLayout, BottomNavigationView bottomNavigationView, MaterialTextView materialTextView, FragmentContainerView fragmentContainerView, LayoutToolbarKibleBinding layoutToolbarKibleBinding) {
        this.rootView = constraintLayout;
        this.bottomNavigation = bottomNavigationView;
        this.connectionFailTextview = materialTextView;
        this.fragmentContainerView = fragmentContainerView;
        this.toolbar = layoutToolbarKibleBinding;
    }

    public static ActivityNamazBinding bind(View view) {
        // i always holds the id of the lookup in progress, so when the chain stops it still names
        // the child that failed; for example, a null at the third lookup leaves i as
        // R.id.fragmentContainerView.
        int i = R.id.bottom_navigation;
        // The cast follows the lookup at once, so a child of the wrong type throws
        // ClassCastException instead of being reported as missing.
        BottomNavigationView bottomNavigationView = (BottomNavigationView) o_2.g(i, view);
        if (bottomNavigationView != null) {
            i = R.id.connection_fail_textview;
            MaterialTextView materialTextView = (MaterialTextView) o_2.g(i, view);
            if (materialTextView != null) {
                i = R.id.fragmentContainerView;
                FragmentContainerView fragmentContainerView = (FragmentContainerView) o_2.g(i, view);
                if (fragmentContainerView != null) {
                    i = R.id.toolbar;
                    View toolbarView = o_2.g(i, view);
                    if (toolbarView != null) {
                        // The root itself is cast to ConstraintLayout, so binding a tree with
                        // another root type throws.
                        return new ActivityNamazBinding((ConstraintLayout) view, bottomNavigationView, materialTextView, fragmentContainerView, LayoutToolbarKibleBinding.bind(toolbarView));
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // full resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        ErrorReporter.report(message);
        return null;
    }

    public static ActivityNamazBinding inflate(LayoutInflater layoutInflater) {
        // No parent and no attach, so the caller must place getRoot() into a view tree itself.
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityNamazBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attach false, so a parent only supplies layout params; attaching here
        // would make inflate return the parent, not the layout's own root that bind needs.
        View view = layoutInflater.inflate(R.layout.activity_namaz, viewGroup, false);
        if (attachToParent) {
            // With attachToParent true, viewGroup must not be null.
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
