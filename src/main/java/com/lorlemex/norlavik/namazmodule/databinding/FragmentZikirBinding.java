/*
 * Holds typed references to the views of the fragment_zikir layout so callers can reach them
 * without looking each one up again. Both inflate overloads build the tree from that layout and
 * hand its root to bind. bind fetches thirteen child views by id through ViewFinder.findView, in a
 * fixed order, and builds the binding only when every lookup succeeds. Otherwise it reports the
 * first missing id through ErrorReporter and returns null.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.lorlemex.norlavik.namazmodule.R;
import com.lorlemex.norlavik.namazmodule.view.component.TesbihView;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class FragmentZikirBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. bind casts whatever root it receives to
     * ConstraintLayout, so the layout's top element must be of that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field is filled only after its lookup in bind came back non-null, so a
     * binding built by bind holds no null views.
     */
    @NonNull
    public final AppCompatImageView bottomSeperator;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final MaterialTextView dhikrmaticCount;

    @NonNull
    public final LinearLayout dhikrmaticLayout;

    @NonNull
    public final MaterialTextView dhikrmaticLoopText;

    @NonNull
    public final AppCompatImageButton refreshButton;

    @NonNull
    public final AppCompatImageButton settingButton;

    @NonNull
    public final AppCompatImageView tesbihBackground;

    @NonNull
    public final TesbihView tesbihView;

    @NonNull
    public final MaterialTextView title;

    @NonNull
    public final AppCompatImageView topSeperator;

    @NonNull
    public final AppCompatImageButton zikirButton;

    @NonNull
    public final MaterialTextView zikirTarget;

    /**
     * Only bind calls this constructor, and only after all lookups pass. Several parameters share
     * a type, for example four MaterialTextView and three AppCompatImageButton values, so a
     * swapped argument would still compile; the order here must match the call in bind.
     */
    private FragmentZikirBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView bottomSeperator, @NonNull AppCompatTextView descriptionText,
            @NonNull MaterialTextView dhikrmaticCount, @NonNull LinearLayout dhikrmaticLayout,
            @NonNull MaterialTextView dhikrmaticLoopText,
            @NonNull AppCompatImageButton refreshButton,
            @NonNull AppCompatImageButton settingButton, @NonNull AppCompatImageView tesbihBackground,
            @NonNull TesbihView tesbihView, @NonNull MaterialTextView title,
            @NonNull AppCompatImageView topSeperator, @NonNull AppCompatImageButton zikirButton,
            @NonNull MaterialTextView zikirTarget) {
        this.rootView = rootView;
        this.bottomSeperator = bottomSeperator;
        this.descriptionText = descriptionText;
        this.dhikrmaticCount = dhikrmaticCount;
        this.dhikrmaticLayout = dhikrmaticLayout;
        this.dhikrmaticLoopText = dhikrmaticLoopText;
        this.refreshButton = refreshButton;
        this.settingButton = settingButton;
        this.tesbihBackground = tesbihBackground;
        this.tesbihView = tesbihView;
        this.title = title;
        this.topSeperator = topSeperator;
        this.zikirButton = zikirButton;
        this.zikirTarget = zikirTarget;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is neither attached nor given layout params by a
     * container; the caller adds getRoot() to a hierarchy itself.
     */
    @NonNull
    public static FragmentZikirBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentZikirBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so the parent only supplies layout
        // params. Attaching through the inflater would return the parent instead of the inflated
        // root, and bind needs the root.
        View root = inflater.inflate(R.layout.fragment_zikir, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentZikirBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so after a break it still names the view that was not
        // found.
        int id;
        // Each break leaves the block and skips the constructor call, landing on the report below.
        // Lookups stop at the first null, so only that id is named; if both title and zikir_target
        // are absent, the message names title.
        missingId: {
            id = R.id.bottom_seperator;
            AppCompatImageView bottomSeperator = ViewFinder.findView(id, rootView);
            if (bottomSeperator == null) {
                break missingId;
            }

            id = R.id.description_text;
            AppCompatTextView descriptionText = ViewFinder.findView(id, rootView);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.dhikrmatic_count;
            MaterialTextView dhikrmaticCount = ViewFinder.findView(id, rootView);
            if (dhikrmaticCount == null) {
                break missingId;
            }

            id = R.id.dhikrmatic_layout;
            LinearLayout dhikrmaticLayout = ViewFinder.findView(id, rootView);
            if (dhikrmaticLayout == null) {
                break missingId;
            }

            id = R.id.dhikrmatic_loop_text;
            MaterialTextView dhikrmaticLoopText = ViewFinder.findView(id, rootView);
            if (dhikrmaticLoopText == null) {
                break missingId;
            }

            id = R.id.refresh_button;
            AppCompatImageButton refreshButton = ViewFinder.findView(id, rootView);
            if (refreshButton == null) {
                break missingId;
            }

            id = R.id.setting_button;
            AppCompatImageButton settingButton = ViewFinder.findView(id, rootView);
            if (settingButton == null) {
                break missingId;
            }

            id = R.id.tesbih_background;
            AppCompatImageView tesbihBackground = ViewFinder.findView(id, rootView);
            if (tesbihBackground == null) {
                break missingId;
            }

            id = R.id.tesbih_view;
            TesbihView tesbihView = ViewFinder.findView(id, rootView);
            if (tesbihView == null) {
                break missingId;
            }

            id = R.id.title;
            MaterialTextView title = ViewFinder.findView(id, rootView);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_seperator;
            AppCompatImageView topSeperator = ViewFinder.findView(id, rootView);
            if (topSeperator == null) {
                break missingId;
            }

            id = R.id.zikir_button;
            AppCompatImageButton zikirButton = ViewFinder.findView(id, rootView);
            if (zikirButton == null) {
                break missingId;
            }

            id = R.id.zikir_target;
            MaterialTextView zikirTarget = ViewFinder.findView(id, rootView);
            if (zikirTarget == null) {
                break missingId;
            }

            // The cast runs only after all thirteen lookups succeed; a root of another type throws
            // here instead of being reported.
            return new FragmentZikirBinding((ConstraintLayout) rootView, bottomSeperator,
                    descriptionText, dhikrmaticCount, dhikrmaticLayout, dhikrmaticLoopText,
                    refreshButton, settingButton, tesbihBackground, tesbihView, title,
                    topSeperator, zikirButton, zikirTarget);
        }
        // getResourceName returns the package-qualified entry, so a missing top_seperator gives a
        // message ending in id/top_seperator. No binding is built in this case.
        ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
