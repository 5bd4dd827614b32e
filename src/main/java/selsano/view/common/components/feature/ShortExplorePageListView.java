/*
 * Hosts a vertical ViewPager2 of poster pages and lets callers mark the visible page active or
 * inactive. The constructor inflates the layout, keeps the pager in a PagerBinding and sets its
 * orientation, padding clipping and offscreen limit; a missing pager is reported and construction
 * throws. setCurrentItemActive finds the view holder at the pager's current position and, when it
 * is a PosterViewHolder, passes the flag to its item view.
 */
package selsano.view.common.components.feature;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.PagerBinding;
import app.diff.PosterAdapter;
import app.diff.PosterViewHolder;
import app.events.ViewFinder;
import errors.ErrorReporter;
import selsano.view.R;

public final class ShortExplorePageListView extends ConstraintLayout {
    public PosterAdapter pagerAdapter;

    public PosterViewHolder currentPage;

    // binding
    public final PagerBinding binding;

    public ShortExplorePageListView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        final View rootView = LayoutInflater.from(context).inflate(R.layout.view_short_explorer_page_list, this, false);
        addView(rootView);

        int i = R.id.short_explore_vp_items;
        ViewPager2 viewPager = (ViewPager2) ViewFinder.find(i, rootView);
        if (viewPager != null) {
            binding = new PagerBinding((ConstraintLayout) rootView, viewPager, 0);
            viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
            // Padding is not clipped, so pages can draw into the pager's padding area.
            viewPager.setClipToPadding(false);
            // One page is kept bound on each side of the current one, so neighbours are ready
            // before they scroll into view.
            viewPager.setOffscreenPageLimit(1);

            return;
        }

        // Only reached when the pager is missing; throw null then raises a NullPointerException.
        ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(i));
        throw null;
    }

    public final void setCurrentItemActive(boolean isActive) {
        PagerBinding viewBinding = this.binding;
        // findViewHolderForAdapterPosition returns null when the current page is not laid out,
        // which the checks below turn into no action.
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = com.bumptech.glide.f_2.y(viewBinding.pager).findViewHolderForAdapterPosition(viewBinding.pager.getCurrentItem());

        PosterViewHolder pageHolder;
        // Any other holder type is ignored as well, so only poster pages receive the flag.
        if (holder instanceof PosterViewHolder) {
            pageHolder = (PosterViewHolder) holder;
        } else {
            pageHolder = null;
        }

        if (pageHolder != null) {
            pageHolder.itemView.setActive(isActive);
        }

    }

}
