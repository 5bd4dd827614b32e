/*
 * Binds the bottom_sheet_mosque_list layout. inflate builds the view tree and bind fetches four
 * required children by id through o_2.g. If all four are present, bind wraps them with the root in
 * a new binding. It stops at the first null, reports that child's resource name through
 * ErrorReporter, and returns null, so callers must handle a null binding.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorlemex.norlavik.namazmodule.R;

import errors.ErrorReporter;

import androidx.viewbinding.ViewBinding;

import app.events.o_2;

public final class BottomSheetMosqueListBinding implements ViewBinding {
    public final TextInputEditText mosqueSearchEditText;
    public final TextInputLayout mosqueSearchTextInputLayout;
    public final RecyclerView pharmacyRecyclerViewVertical;
    /**
     * Private; callers reach it through getRoot.
     */
    private final ConstraintLayout rootView;
    public final MaterialButton showMapButton;

    /**
     * Private and called only from bind once all four lookups succeeded, so none of the public
     * fields is null in a returned binding.
     */
    private BottomSheetMosqueListBinding(ConstraintLayout constraintLayout, TextInputEditText textInputEditText, TextInputLayout textInputLayout, RecyclerView recyclerView, MaterialButton materialButton) {
        this.rootView = constraintLayout;
        this.mosqueSearchEditText = textInputEditText;
        this.mosqueSearchTextInputLayout = textInputLayout;
        this.pharmacyRecyclerViewVertical = recyclerView;
        this.showMapButton = materialButton;
    }

    public static BottomSheetMosqueListBinding bind(View view) {
        // i is reassigned before each lookup so the failure message names the first missing child;
        // for example, if both the search layout and the button are absent, it names
        // mosque_search_text_input_layout.
        int i = R.id.mosque_search_edit_text;
        // The cast follows the lookup at once, so a child of the wrong type throws
        // ClassCastException instead of being reported.
        TextInputEditText textInputEditText = (TextInputEditText) o_2.g(i, view);
        if (textInputEditText != null) {
            i = R.id.mosque_search_text_input_layout;
            TextInputLayout textInputLayout = (TextInputLayout) o_2.g(i, view);
            if (textInputLayout != null) {
                i = R.id.pharmacyRecyclerViewVertical;
                RecyclerView recyclerView = (RecyclerView) o_2.g(i, view);
                if (recyclerView != null) {
                    i = R.id.showMapButton;
                    MaterialButton materialButton = (MaterialButton) o_2.g(i, view);
                    if (materialButton != null) {
                        // The root is cast to ConstraintLayout, so a tree with another root type
                        // throws here.
                        return new BottomSheetMosqueListBinding((ConstraintLayout) view, textInputEditText, textInputLayout, recyclerView, materialButton);
                    }
                }
            }
        }
        // Reached only after a null lookup, with i still holding that child's id.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        ErrorReporter.report(message);
        return null;
    }

    public static BottomSheetMosqueListBinding inflate(LayoutInflater layoutInflater) {
        // No parent and no attach; the caller must add getRoot() to a view tree itself.
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static BottomSheetMosqueListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attach stays false here so inflate returns the list's own root, not the parent; a parent
        // passed in only supplies layout params.
        View view = layoutInflater.inflate(R.layout.bottom_sheet_mosque_list, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null when attachToParent is true, and the view stays attached
            // even if bind then returns null.
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
