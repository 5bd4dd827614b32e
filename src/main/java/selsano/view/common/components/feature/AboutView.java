/*
 * Inflates a title and an expandable description into this LinearLayout and fills them from
 * AboutViewData. The constructor checks that both child views exist and reports the first missing
 * one by resource name. setData then sets the expanded state, the title, the description and an
 * expand-state listener. A static helper scrolls a RecyclerView to a position chosen from its
 * layout manager.
 */
package selsano.view.common.components.feature;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerItemBinding;

import errors.ErrorReporter;

import selsano.view.R;
import selsano.view.common.components.core.ExpandableTextView;

import app.events.ViewFinder;

public final class AboutView extends LinearLayout {
    public final RecyclerItemBinding binding;

    public AboutView(Context context, AttributeSet attributeSet) {
        // Flags 4 leaves the mask-2 bit clear, so the attribute set is passed on.
        this(context, attributeSet, 4);
    }

    // Bit 2 of flags drops the attribute set
    public AboutView(Context context, AttributeSet attributeSet, int flags) {
        super(context, (flags & 2) != 0 ? null : attributeSet, 0);
        // The layout is inflated without attaching so its root can be added explicitly as the only
        // child.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_about, this, false);
        addView(rootView);
        // missingId is advanced before each lookup, so the error names the first view that was not
        // found.
        int missingId = R.id.expandableTextView;
        ExpandableTextView expandableTextView = (ExpandableTextView) ViewFinder.findChildViewById(R.id.expandableTextView, rootView);
        if (expandableTextView != null) {
            missingId = R.id.tvTitle;
            AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tvTitle, rootView);
            if (tvTitle != null) {
                this.binding = new RecyclerItemBinding((LinearLayout) rootView, expandableTextView, tvTitle, 4);
                return;
            }
        }

        ErrorReporter.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        // If fail returns, throw null raises a NullPointerException, so the constructor never
        // finishes with binding unset.
        throw null;
    }

    public final void setData(AboutViewData data) {
        // firstView holds the ExpandableTextView and secondView the title, in the order they were
        // passed to the binding in the constructor.
        RecyclerItemBinding binding = this.binding;
        ((ExpandableTextView) binding.firstView).setExpanded(data.expanded);
        ((AppCompatTextView) binding.secondView).setText(data.getTitle());
        ExpandableTextView expandableTextView = (ExpandableTextView) binding.firstView;
        expandableTextView.setText(data.getDescription());
        expandableTextView.setOnExpandStateChangeListener(new androidx.room.y_2(this, 27));
        // Layout params are reset on each setData to full width and content height.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public static void scrollToFirst(RecyclerView recyclerView) {
        scrollToFirstItem(recyclerView);
    }

    private static void scrollToFirstItem(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
        // With a LinearLayoutManager this scrolls to the position of the last visible item; any
        // other layout manager, or none, gives position 0.
        recyclerView.scrollToPosition(linearLayoutManager != null ? linearLayoutManager.findLastVisibleItemPosition() : 0);
    }
}
