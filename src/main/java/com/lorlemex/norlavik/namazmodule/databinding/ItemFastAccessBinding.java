/*
 * Binds the item_fast_access layout: a ConstraintLayout root with a background image, an item
 * image and a text view. inflate turns the layout resource into a view tree, attaches it to a
 * parent only when asked, and passes the root to bind. bind looks the three children up by id in
 * that order and constructs the binding only if all three are non-null; otherwise it reports the
 * first missing id and returns null.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlemex.norlavik.namazmodule.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class ItemFastAccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView backgroundImageview;

    @NonNull
    public final AppCompatImageView itemImage;

    @NonNull
    public final TextView itemText;

    /**
     * Only bind calls this, after every lookup has passed; the two AppCompatImageView parameters
     * share a type, so their order must match the call in bind.
     */
    private ItemFastAccessBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView backgroundImageview,
            @NonNull AppCompatImageView itemImage, @NonNull TextView itemText) {
        this.rootView = rootView;
        this.backgroundImageview = backgroundImageview;
        this.itemImage = itemImage;
        this.itemText = itemText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFastAccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFastAccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attaching is handled below so the inflated
        // root, not the parent, is what bind receives.
        View root = inflater.inflate(R.layout.item_fast_access, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFastAccessBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks here with id naming that view. If both item_image and item_text
        // are absent, only item_image is reported.
        missingId: {
            id = R.id.background_imageview;
            AppCompatImageView backgroundImageview = ViewFinder.findView(id, rootView);
            if (backgroundImageview == null) {
                break missingId;
            }

            id = R.id.item_image;
            AppCompatImageView itemImage = ViewFinder.findView(id, rootView);
            if (itemImage == null) {
                break missingId;
            }

            id = R.id.item_text;
            TextView itemText = ViewFinder.findView(id, rootView);
            if (itemText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after the three lookups succeed.
            return new ItemFastAccessBinding((ConstraintLayout) rootView, backgroundImageview,
                    itemImage, itemText);
        }
        ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
