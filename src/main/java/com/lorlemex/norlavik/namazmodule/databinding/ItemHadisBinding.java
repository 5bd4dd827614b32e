/*
 * Binds the item_hadis layout: a ConstraintLayout root holding two text views and a share button.
 * inflate builds the tree from that layout, attaches it to a parent only when asked, and passes
 * the root to bind. bind checks the content text, the reference text and the button in that order.
 * Only when all three are present does it construct the binding; the first missing one is reported
 * through ErrorReporter, and bind returns null.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.lorlemex.norlavik.namazmodule.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class ItemHadisBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView contentTextview;

    @NonNull
    public final AppCompatTextView referanceTextview;

    @NonNull
    public final MaterialButton shareButton;

    /**
     * Called only from bind after all three lookups are non-null. contentTextview and
     * referanceTextview have the same type, so swapping them in the call would compile and
     * silently exchange the fields.
     */
    private ItemHadisBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView contentTextview,
            @NonNull AppCompatTextView referanceTextview,
            @NonNull MaterialButton shareButton) {
        this.rootView = rootView;
        this.contentTextview = contentTextview;
        this.referanceTextview = referanceTextview;
        this.shareButton = shareButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHadisBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHadisBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the inflater returns the item root itself; passing the
        // parent still lets it build layout params for that root.
        View root = inflater.inflate(R.layout.item_hadis, parent, false);
        // With attachToParent true the parent must be non-null, as addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHadisBinding bind(@NonNull View rootView) {
        int id;
        // Each null result breaks to the report below with id still holding the id that failed,
        // skipping construction. The order of the checks decides which id is named when several
        // are missing.
        missingId: {
            id = R.id.content_textview;
            AppCompatTextView contentTextview = ViewFinder.findView(id, rootView);
            if (contentTextview == null) {
                break missingId;
            }

            id = R.id.referance_textview;
            AppCompatTextView referanceTextview = ViewFinder.findView(id, rootView);
            if (referanceTextview == null) {
                break missingId;
            }

            id = R.id.share_button;
            MaterialButton shareButton = ViewFinder.findView(id, rootView);
            if (shareButton == null) {
                break missingId;
            }

            // The ConstraintLayout cast is reached only after every lookup succeeded; a different
            // root type throws here.
            return new ItemHadisBinding((ConstraintLayout) rootView, contentTextview,
                    referanceTextview, shareButton);
        }
        // Appends the package-qualified name of the missing id, for example one ending in
        // id/share_button, to the fixed prefix before null is returned.
        ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
