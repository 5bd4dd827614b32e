/*
 * Binds the item_dialog_surah layout, whose LinearLayout root is also exposed as the linearLayout
 * field, together with one text view found by id. inflate builds the tree and passes its root to
 * bind. bind returns a binding when the surah_name_text_view lookup succeeds. Otherwise it reports
 * that id through ErrorReporter and returns null.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textview.MaterialTextView;
import com.lorlemex.norlavik.namazmodule.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class ItemDialogSurahBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView, since bind passes the root for both.
     */
    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final MaterialTextView surahNameTextView;

    private ItemDialogSurahBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout linearLayout,
            @NonNull MaterialTextView surahNameTextView) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.surahNameTextView = surahNameTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDialogSurahBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDialogSurahBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_dialog_surah, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDialogSurahBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a LinearLayout throws here
            // rather than being reported.
            LinearLayout linearLayout = (LinearLayout) rootView;

            // This is the only lookup and the only path to a break, so id is always assigned by
            // the time the report reads it.
            id = R.id.surah_name_text_view;
            MaterialTextView surahNameTextView = ViewFinder.findView(id, rootView);
            if (surahNameTextView == null) {
                break missingId;
            }

            return new ItemDialogSurahBinding((LinearLayout) rootView, linearLayout,
                    surahNameTextView);
        }
        // Reached only when surah_name_text_view was not found; the message carries its
        // package-qualified resource name, and null is returned.
        ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
