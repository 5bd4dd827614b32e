/*
 * Holds typed references to the nineteen child views of the fragment_zikir_list layout plus its
 * ConstraintLayout root. inflate builds the tree from that layout resource, adds it to a parent
 * only on request, and passes the root to bind. bind looks up each child by id through
 * ViewFinder.findView in declaration order and calls the private constructor only when all
 * nineteen are found. On the first missing id it sends that id's resource name to ErrorReporter
 * and returns null, so callers get either a fully populated binding or nothing.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.lorlemex.norlavik.namazmodule.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class FragmentZikirListBinding implements ViewBinding {
    /**
     * Private, because the root is reached through getRoot; it is the same view bind was given,
     * cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton addZikirButton;

    /**
     * Declared as a plain CardView, unlike the four MaterialCardView fields, so its lookup in bind
     * is assigned to that broader type.
     */
    @NonNull
    public final CardView anlikZikirCardview;

    @NonNull
    public final MaterialButton continueButton;

    @NonNull
    public final TextView descTextview;

    @NonNull
    public final MaterialTextView lastZikirTextView;

    @NonNull
    public final AppCompatImageView messageImage;

    /**
     * The list widget is stored as found. bind fetches it like any other view, and attaching an
     * adapter or layout manager is left to the code using the binding.
     */
    @NonNull
    public final RecyclerView readyZikirRecyclerview;

    @NonNull
    public final MaterialTextView readyZikirTitle;

    @NonNull
    public final MaterialCardView targetCardview;

    @NonNull
    public final MaterialTextView targetCount;

    @NonNull
    public final TextView titleTextview;

    @NonNull
    public final MaterialCardView todayCardview;

    @NonNull
    public final MaterialTextView todayCount;

    @NonNull
    public final MaterialCardView totalCardview;

    @NonNull
    public final MaterialTextView totalCount;

    @NonNull
    public final MaterialButton zikirButton;

    @NonNull
    public final MaterialCardView zikirLayout;

    @NonNull
    public final AppCompatImageView zikirLayoutImageview;

    @NonNull
    public final MaterialTextView zikirTitle;

    /**
     * Reached only from bind after every lookup has passed. The parameter list repeats types, with
     * six MaterialTextView, four MaterialCardView and three MaterialButton values, so the compiler
     * cannot catch two arguments swapped in the call from bind; keep both orders identical when
     * adding a view.
     */
    private FragmentZikirListBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton addZikirButton, @NonNull CardView anlikZikirCardview,
            @NonNull MaterialButton continueButton, @NonNull TextView descTextview,
            @NonNull MaterialTextView lastZikirTextView,
            @NonNull AppCompatImageView messageImage,
            @NonNull RecyclerView readyZikirRecyclerview, @NonNull MaterialTextView readyZikirTitle,
            @NonNull MaterialCardView targetCardview, @NonNull MaterialTextView targetCount,
            @NonNull TextView titleTextview, @NonNull MaterialCardView todayCardview,
            @NonNull MaterialTextView todayCount, @NonNull MaterialCardView totalCardview,
            @NonNull MaterialTextView totalCount, @NonNull MaterialButton zikirButton,
            @NonNull MaterialCardView zikirLayout,
            @NonNull AppCompatImageView zikirLayoutImageview,
            @NonNull MaterialTextView zikirTitle) {
        this.rootView = rootView;
        this.addZikirButton = addZikirButton;
        this.anlikZikirCardview = anlikZikirCardview;
        this.continueButton = continueButton;
        this.descTextview = descTextview;
        this.lastZikirTextView = lastZikirTextView;
        this.messageImage = messageImage;
        this.readyZikirRecyclerview = readyZikirRecyclerview;
        this.readyZikirTitle = readyZikirTitle;
        this.targetCardview = targetCardview;
        this.targetCount = targetCount;
        this.titleTextview = titleTextview;
        this.todayCardview = todayCardview;
        this.todayCount = todayCount;
        this.totalCardview = totalCardview;
        this.totalCount = totalCount;
        this.zikirButton = zikirButton;
        this.zikirLayout = zikirLayout;
        this.zikirLayoutImageview = zikirLayoutImageview;
        this.zikirTitle = zikirTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentZikirListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentZikirListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create layout params for the root.
        // Attachment is done separately below so that bind always receives the inflated root
        // rather than the parent the inflater would return when attaching.
        View root = inflater.inflate(R.layout.fragment_zikir_list, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it without
        // a check.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any null from bind, meaning a required id is absent from the layout, is passed straight
        // back to the caller.
        return bind(root);
    }

    @NonNull
    public static FragmentZikirListBinding bind(@NonNull View rootView) {
        // Tracks the id of the current lookup so the report after the block can name the view that
        // failed.
        int id;
        // Every failed check breaks to the end of this block, skipping the constructor and the
        // return. Because checks run top to bottom and stop at the first null, a layout missing
        // both today_count and zikir_title reports only today_count.
        missingId: {
            id = R.id.add_zikir_button;
            MaterialButton addZikirButton = ViewFinder.findView(id, rootView);
            if (addZikirButton == null) {
                break missingId;
            }

            id = R.id.anlik_zikir_cardview;
            CardView anlikZikirCardview = ViewFinder.findView(id, rootView);
            if (anlikZikirCardview == null) {
                break missingId;
            }

            id = R.id.continue_button;
            MaterialButton continueButton = ViewFinder.findView(id, rootView);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.desc_textview;
            TextView descTextview = ViewFinder.findView(id, rootView);
            if (descTextview == null) {
                break missingId;
            }

            // The entry name is mixed case, and resource names are case sensitive, so the layout
            // must spell the id exactly as last_zikir_textView.
            id = R.id.last_zikir_textView;
            MaterialTextView lastZikirTextView = ViewFinder.findView(id, rootView);
            if (lastZikirTextView == null) {
                break missingId;
            }

            id = R.id.message_image;
            AppCompatImageView messageImage = ViewFinder.findView(id, rootView);
            if (messageImage == null) {
                break missingId;
            }

            id = R.id.ready_zikir_recyclerview;
            RecyclerView readyZikirRecyclerview = ViewFinder.findView(id, rootView);
            if (readyZikirRecyclerview == null) {
                break missingId;
            }

            id = R.id.ready_zikir_title;
            MaterialTextView readyZikirTitle = ViewFinder.findView(id, rootView);
            if (readyZikirTitle == null) {
                break missingId;
            }

            id = R.id.target_cardview;
            MaterialCardView targetCardview = ViewFinder.findView(id, rootView);
            if (targetCardview == null) {
                break missingId;
            }

            id = R.id.target_count;
            MaterialTextView targetCount = ViewFinder.findView(id, rootView);
            if (targetCount == null) {
                break missingId;
            }

            id = R.id.title_textview;
            TextView titleTextview = ViewFinder.findView(id, rootView);
            if (titleTextview == null) {
                break missingId;
            }

            id = R.id.today_cardview;
            MaterialCardView todayCardview = ViewFinder.findView(id, rootView);
            if (todayCardview == null) {
                break missingId;
            }

            id = R.id.today_count;
            MaterialTextView todayCount = ViewFinder.findView(id, rootView);
            if (todayCount == null) {
                break missingId;
            }

            id = R.id.total_cardview;
            MaterialCardView totalCardview = ViewFinder.findView(id, rootView);
            if (totalCardview == null) {
                break missingId;
            }

            id = R.id.total_count;
            MaterialTextView totalCount = ViewFinder.findView(id, rootView);
            if (totalCount == null) {
                break missingId;
            }

            // zikir_button is the same R.id constant FragmentZikirBinding looks up as an image
            // button. Each binding passes its own root to the lookup, so the two layouts can hold
            // different widget types under that id.
            id = R.id.zikir_button;
            MaterialButton zikirButton = ViewFinder.findView(id, rootView);
            if (zikirButton == null) {
                break missingId;
            }

            id = R.id.zikir_layout;
            MaterialCardView zikirLayout = ViewFinder.findView(id, rootView);
            if (zikirLayout == null) {
                break missingId;
            }

            id = R.id.zikir_layout_imageview;
            AppCompatImageView zikirLayoutImageview = ViewFinder.findView(id, rootView);
            if (zikirLayoutImageview == null) {
                break missingId;
            }

            id = R.id.zikir_title;
            MaterialTextView zikirTitle = ViewFinder.findView(id, rootView);
            if (zikirTitle == null) {
                break missingId;
            }

            // The ConstraintLayout cast comes only after all nineteen lookups succeed; a root of
            // another type throws a ClassCastException here instead of reaching the report.
            return new FragmentZikirListBinding((ConstraintLayout) rootView, addZikirButton,
                    anlikZikirCardview, continueButton, descTextview, lastZikirTextView,
                    messageImage, readyZikirRecyclerview, readyZikirTitle, targetCardview,
                    targetCount, titleTextview, todayCardview, todayCount, totalCardview,
                    totalCount, zikirButton, zikirLayout, zikirLayoutImageview, zikirTitle);
        }
        // getResourceName yields a package-qualified name such as one ending in id/target_count,
        // which is appended to the fixed prefix. After the report, null is returned in place of a
        // binding.
        ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
