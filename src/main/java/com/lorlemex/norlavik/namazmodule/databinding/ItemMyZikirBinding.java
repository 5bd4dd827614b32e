/*
 * Binds the zikr item card: a MaterialCardView root holding a title, a description, three count
 * cards with their counts, a progress bar with its texts, and edit and share buttons. inflate
 * builds R.layout.item_my_zikir, and bind looks up all thirteen children by ID in a fixed order,
 * then passes them to the private constructor. Callers then read and update the views through the
 * public final fields. If any child is absent, bind reports the resource name of the first missing
 * ID through ErrorReporter.error and returns null, so callers of inflate and bind must handle a
 * null holder.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.lorlemex.norlavik.namazmodule.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

/** A view binding class for the layout R.layout.item_my_zikir */
public final class ItemMyZikirBinding implements ViewBinding {
    /**
     * Root card returned by getRoot. bind casts the view it is given to MaterialCardView only
     * after all thirteen lookups succeed, so a root of another type fails with ClassCastException
     * at that last step.
     */
    private final MaterialCardView rootView;

    /** The view with ID R.id.desc */
    public final MaterialTextView desc;

    /** The view with ID R.id.edit_button */
    public final AppCompatImageButton editButton;

    /** The view with ID R.id.percent */
    public final TextView percent;

    /** The view with ID R.id.progressBar */
    public final ProgressBar progressBar;

    /** The view with ID R.id.progressText */
    public final TextView progressText;

    /** The view with ID R.id.share_button */
    public final AppCompatImageButton shareButton;

    /** The view with ID R.id.target_cardview */
    public final MaterialCardView targetCardview;

    /** The view with ID R.id.target_count */
    public final MaterialTextView targetCount;

    /** The view with ID R.id.title */
    public final MaterialTextView title;

    /** The view with ID R.id.today_cardview */
    public final MaterialCardView todayCardview;

    /** The view with ID R.id.today_count */
    public final MaterialTextView todayCount;

    /** The view with ID R.id.total_cardview */
    public final MaterialCardView totalCardview;

    /** The view with ID R.id.total_count */
    public final MaterialTextView totalCount;

    /**
     * Parameters follow the same order as the lookups in bind. Several share a type (five
     * MaterialTextView, three MaterialCardView, two TextView, two AppCompatImageButton), so a
     * swapped argument would compile but wire the wrong view.
     */
    private ItemMyZikirBinding(MaterialCardView rootView,
            MaterialTextView desc,
            AppCompatImageButton editButton,
            TextView percent,
            ProgressBar progressBar,
            TextView progressText,
            AppCompatImageButton shareButton,
            MaterialCardView targetCardview,
            MaterialTextView targetCount,
            MaterialTextView title,
            MaterialCardView todayCardview,
            MaterialTextView todayCount,
            MaterialCardView totalCardview,
            MaterialTextView totalCount) {
        this.rootView = rootView;
        this.desc = desc;
        this.editButton = editButton;
        this.percent = percent;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.shareButton = shareButton;
        this.targetCardview = targetCardview;
        this.targetCount = targetCount;
        this.title = title;
        this.todayCardview = todayCardview;
        this.todayCount = todayCount;
        this.totalCardview = totalCardview;
        this.totalCount = totalCount;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the card's layout parameters are not derived from any
     * container.
     */
    public static ItemMyZikirBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated unattached and added with addView only when attachToParent is
     * true. A null parent with attachToParent true fails at addView.
     */
    public static ItemMyZikirBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_my_zikir, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step sets id, looks up the child, casts it to its field type and breaks out on null. A
     * null passes the cast, but a view of another class throws ClassCastException before the null
     * check. For instance, if the progress bar is missing, desc through percent are found, id
     * holds R.id.progressBar, and the remaining nine lookups never run.
     */
    public static ItemMyZikirBinding bind(View rootView) {
        // The first missing view breaks out to the error report below.
        int id;
        missingId: {
            id = R.id.desc;
            MaterialTextView desc = (MaterialTextView) ViewFinder.findChildView(id, rootView);
            if (desc == null) {
                break missingId;
            }

            id = R.id.edit_button;
            AppCompatImageButton editButton = (AppCompatImageButton) ViewFinder.findChildView(id, rootView);
            if (editButton == null) {
                break missingId;
            }

            id = R.id.percent;
            TextView percent = (TextView) ViewFinder.findChildView(id, rootView);
            if (percent == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewFinder.findChildView(id, rootView);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressText;
            TextView progressText = (TextView) ViewFinder.findChildView(id, rootView);
            if (progressText == null) {
                break missingId;
            }

            id = R.id.share_button;
            AppCompatImageButton shareButton = (AppCompatImageButton) ViewFinder.findChildView(id, rootView);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.target_cardview;
            MaterialCardView targetCardview = (MaterialCardView) ViewFinder.findChildView(id, rootView);
            if (targetCardview == null) {
                break missingId;
            }

            id = R.id.target_count;
            MaterialTextView targetCount = (MaterialTextView) ViewFinder.findChildView(id, rootView);
            if (targetCount == null) {
                break missingId;
            }

            id = R.id.title;
            MaterialTextView title = (MaterialTextView) ViewFinder.findChildView(id, rootView);
            if (title == null) {
                break missingId;
            }

            id = R.id.today_cardview;
            MaterialCardView todayCardview = (MaterialCardView) ViewFinder.findChildView(id, rootView);
            if (todayCardview == null) {
                break missingId;
            }

            id = R.id.today_count;
            MaterialTextView todayCount = (MaterialTextView) ViewFinder.findChildView(id, rootView);
            if (todayCount == null) {
                break missingId;
            }

            id = R.id.total_cardview;
            MaterialCardView totalCardview = (MaterialCardView) ViewFinder.findChildView(id, rootView);
            if (totalCardview == null) {
                break missingId;
            }

            id = R.id.total_count;
            MaterialTextView totalCount = (MaterialTextView) ViewFinder.findChildView(id, rootView);
            if (totalCount == null) {
                break missingId;
            }

            return new ItemMyZikirBinding((MaterialCardView) rootView, desc, editButton, percent, progressBar,
                    progressText, shareButton, targetCardview, targetCount, title, todayCardview, todayCount,
                    totalCardview, totalCount);
        }
        // The name comes from the ID of the first failed lookup; the null return follows only if
        // ErrorReporter.error returns normally.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.error("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
