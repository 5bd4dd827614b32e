/*
 * Binds the bottom_sheet_language layout. inflate builds the view tree, then bind fetches seven
 * required children by id through o_2.g in a fixed order. If all are present, it wraps them with
 * the root in a new binding. At the first null result it reports that child's resource name
 * through ErrorReporter and returns null, so every caller has to handle a null binding.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlemex.norlavik.namazmodule.R;

import errors.ErrorReporter;

import androidx.viewbinding.ViewBinding;

import app.events.o_2;

public final class BottomSheetLanguageBinding implements ViewBinding {
    public final ImageView closeButton;
    public final Button confirmButton;
    public final RadioGroup languageRadioGroup;
    public final View pill;
    public final RadioButton radioEnglish;
    public final RadioButton radioTurkish;
    /**
     * Private; callers reach the root through getRoot, which returns it typed as ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final TextView title;

    /**
     * Private and called only from bind after all seven lookups succeeded, so every public field
     * of a returned binding is non-null.
     */
    private BottomSheetLanguageBinding(ConstraintLayout constraintLayout, ImageView imageView, Button button, RadioGroup radioGroup, View view, RadioButton radioEnglish, RadioButton radioTurkish, TextView textView) {
        this.rootView = constraintLayout;
        this.closeButton = imageView;
        this.confirmButton = button;
        this.languageRadioGroup = radioGroup;
        this.pill = view;
        this.radioEnglish = radioEnglish;
        this.radioTurkish = radioTurkish;
        this.title = textView;
    }

    public static BottomSheetLanguageBinding bind(View view) {
        // The order of lookups decides which missing id is reported: only the first null is named;
        // for example, if close_button and title are both absent, the message names close_button
        // alone.
        int i = R.id.close_button;
        // Each cast follows its lookup at once, so a child of the wrong type throws
        // ClassCastException rather than reaching the missing-view report.
        ImageView imageView = (ImageView) o_2.g(i, view);
        if (imageView != null) {
            i = R.id.confirm_button;
            Button button = (Button) o_2.g(i, view);
            if (button != null) {
                i = R.id.language_radio_group;
                RadioGroup radioGroup = (RadioGroup) o_2.g(i, view);
                if (radioGroup != null) {
                    i = R.id.pill;
                    // Kept as a plain View, so no cast applies to this child.
                    View pill = o_2.g(i, view);
                    if (pill != null) {
                        i = R.id.radio_english;
                        RadioButton radioEnglish = (RadioButton) o_2.g(i, view);
                        if (radioEnglish != null) {
                            i = R.id.radio_turkish;
                            // i was reassigned first, so a null here leaves i as
                            // R.id.radio_turkish for the message below.
                            RadioButton radioTurkish = (RadioButton) o_2.g(i, view);
                            if (radioTurkish != null) {
                                i = R.id.title;
                                TextView textView = (TextView) o_2.g(i, view);
                                if (textView != null) {
                                    // The root is cast to ConstraintLayout, so a layout with a
                                    // different root type throws here.
                                    return new BottomSheetLanguageBinding((ConstraintLayout) view, imageView, button, radioGroup, pill, radioEnglish, radioTurkish, textView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; i still holds that lookup's id.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        ErrorReporter.report(message);
        return null;
    }

    public static BottomSheetLanguageBinding inflate(LayoutInflater layoutInflater) {
        // No parent and no attach, so the caller must add getRoot() to a view tree itself.
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static BottomSheetLanguageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attach is always false here; passing true would make inflate return the parent rather
        // than the sheet's own root, which bind expects.
        View view = layoutInflater.inflate(R.layout.bottom_sheet_language, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true, viewGroup must be non-null.
            viewGroup.addView(view);
        }
        // The result may be null when a required child is missing, even after the view was already
        // added to the parent.
        return bind(view);
    }
}
