/*
 * Vertical ViewPager2 of short pages. The constructor inflates view_short_page_list, requires
 * vp_items and configures the pager; setPagingEnabled looks up the holder of the current page and
 * forwards the flag to its updateFollowButton.
 */
package selsano.view.common.components.feature;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.PagerBinding;
import errors.ErrorReporter;
import app.events.ViewFinder;
import selsano.view.R;
import unnamed.ShortPageAdapter;
import unnamed.ShortPageViewHolder;

public final class ShortPageListView extends ConstraintLayout {
    public static final int DEFAULT_VALUE = 0;
    public ShortPageAdapter pageAdapter;
    public ShortPageViewHolder pageHolder;
    public final PagerBinding binding;

    public ShortPageListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_short_page_list, this, false);
        addView(inflate);
        ViewPager2 viewPager2 = (ViewPager2) ViewFinder.findView(R.id.vp_items, inflate);
        if (viewPager2 != null) {
            this.binding = new PagerBinding((ConstraintLayout) inflate, viewPager2, 1);
            viewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
            // With clipToPadding off, pages still draw inside the 250-pixel bottom padding instead
            // of being cut off at it.
            viewPager2.setClipToPadding(false);
            viewPager2.setPadding(0, 0, 0, 250);
            // Keeps one page on each side of the current one laid out.
            viewPager2.setOffscreenPageLimit(1);
            return;
        }
        ErrorReporter.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.vp_items)));
        throw null;
    }

    public final void setPagingEnabled(boolean enabled) {
        PagerBinding pagerBinding = this.binding;
        // The lookup uses the current item; if that page's holder is not created or is another
        // type, nothing changes.
        RecyclerView.ViewHolder viewHolder = com.bumptech.glide.f_2.y(pagerBinding.pager).findViewHolderForAdapterPosition(pagerBinding.pager.getCurrentItem());
        ShortPageViewHolder pageHolder = viewHolder instanceof ShortPageViewHolder ? (ShortPageViewHolder) viewHolder : null;
        if (pageHolder != null) {
            pageHolder.pageView.updateFollowButton(enabled, false);
        }
    }
}
