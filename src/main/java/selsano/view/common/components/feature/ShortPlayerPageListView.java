/*
 * Vertical ViewPager2 of player pages that ties page playback to the pager's lifecycle. The
 * constructor configures the pager and adds a child-attach listener; onAttachedToWindow and
 * onDetachedFromWindow keep that listener, and the page-change callback once an adapter is set,
 * registered only while the view is attached. advanceToNext binds the player callback and starts
 * the video of the page after the current one, and setPlaying pushes a state to the current page's
 * player view. setTouchInterceptEnabled swaps the touch and generic-motion listeners on the
 * pager's inner RecyclerView.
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
import norvilor.callbacks.SheetCallback;
import errors.ErrorReporter;
import app.events.ViewFinder;
import selsano.view.R;
import galvanix.player.NorviLorViewHolder;
import unnamed.ShortPageAdapter;
import unnamed.ShortPageViewHolder;

import java.util.ArrayList;

public final class ShortPlayerPageListView extends ConstraintLayout {
    public static final int DEFAULT_VALUE = 0;
    public static final int unusedFlag = DEFAULT_VALUE;
    public ShortPageAdapter adapterVp;
    /**
     * May be null; advanceToNext then skips bind().
     */
    public NorviLorViewHolder playerCallback;
    public Integer currentPosition;
    public SheetCallback pageCallback;
    public final PagerBinding binding;
    public final ShortPlayerPageAttachListener pageChangeListener;
    /**
     * Built with this view in the constructor; onAttachedToWindow re-registers it only when
     * adapterVp is non-null.
     */
    public final androidx.viewpager2.adapter.d_2 adapterCallback;

    public ShortPlayerPageListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        View shortPlayerPageListView = LayoutInflater.from(context).inflate(R.layout.view_short_player_page_list, this, false);
        addView(shortPlayerPageListView);
        ViewPager2 viewPager2 = (ViewPager2) ViewFinder.findView(R.id.short_player_vp_items, shortPlayerPageListView);
        if (viewPager2 == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(shortPlayerPageListView.getResources().getResourceName(R.id.short_player_vp_items)));
            throw null;
        } else {
            this.binding = new PagerBinding((ConstraintLayout) shortPlayerPageListView, viewPager2, 2);
            this.pageChangeListener = new ShortPlayerPageAttachListener(this);
            viewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
            viewPager2.setClipToPadding(false);
            // One offscreen page keeps the neighbour after the current item laid out, so
            // advanceToNext can usually find that page's holder.
            viewPager2.setOffscreenPageLimit(1);
            // Registered in the constructor. Detaching removes it and onAttachedToWindow adds it
            // back.
            com.bumptech.glide.f_2.y(viewPager2).addOnChildAttachStateChangeListener(this.pageChangeListener);
            // The page-change callback is registered by NorviLorCallback with the adapter.
            this.adapterCallback = new androidx.viewpager2.adapter.d_2(this, 3);
        }
    }

    /**
     * Acts only when the pager's first child is a RecyclerView. Enabling installs a new touch
     * listener and a ScrollWheelListener; disabling sets both to null, which also drops any
     * listener set elsewhere.
     */
    public static void setTouchInterceptEnabled(ViewPager2 pager, boolean enabled) {
        View childAt = pager.getChildAt(0);
        RecyclerView recyclerView = childAt instanceof RecyclerView ? (RecyclerView) childAt : null;
        if (recyclerView != null) {
            if (enabled) {
                recyclerView.setOnTouchListener(new com.skydoves.balloon.d_2(recyclerView, 4));
                recyclerView.setOnGenericMotionListener(new ScrollWheelListener());
                return;
            }
            recyclerView.setOnTouchListener(null);
            recyclerView.setOnGenericMotionListener(null);
        }
    }

    public final void advanceToNext() {
        if (this.playerCallback != null) {
            this.playerCallback.bind();
        }
        // Example: on item 3 this looks up position 4; on the last page, or before the next page
        // is created, no holder is found and nothing plays.
        int currentItem = this.binding.pager.getCurrentItem() + 1;
        RecyclerView.ViewHolder viewHolder = com.bumptech.glide.f_2.y(this.binding.pager).findViewHolderForAdapterPosition(currentItem);
        ShortPageViewHolder pageHolder = viewHolder instanceof ShortPageViewHolder ? (ShortPageViewHolder) viewHolder : null;
        if (pageHolder != null) {
            pageHolder.playVideo();
        }
    }

    /**
     * Only a NorviLorViewHolder at the current item is affected: its watch-later button shows the state.
     */
    public final void setPlaying(boolean playing) {
        PagerBinding pagerBinding = this.binding;
        RecyclerView.ViewHolder viewHolder = com.bumptech.glide.f_2.y(pagerBinding.pager).findViewHolderForAdapterPosition(pagerBinding.pager.getCurrentItem());
        NorviLorViewHolder playerView = viewHolder instanceof NorviLorViewHolder ? (NorviLorViewHolder) viewHolder : null;
        if (playerView != null) {
            playerView.getPlayerView().setWatchLaterState(playing);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        PagerBinding pagerBinding = this.binding;
        RecyclerView recyclerView = com.bumptech.glide.f_2.y(pagerBinding.pager);
        // Remove-then-add keeps exactly one registration: the constructor already added the
        // listener, so the first attach would otherwise register it twice.
        recyclerView.removeOnChildAttachStateChangeListener(this.pageChangeListener);
        recyclerView.addOnChildAttachStateChangeListener(this.pageChangeListener);
        // Once the adapter is set its page-change callback was registered, and a detach removed it.
        if (this.adapterVp != null) {
            // Same remove-then-add pattern, so the callback stays registered once however many
            // attaches happen.
            pagerBinding.pager.unregisterOnPageChangeCallback(this.adapterCallback);
            pagerBinding.pager.registerOnPageChangeCallback(this.adapterCallback);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        PagerBinding pagerBinding = this.binding;
        // Both are dropped here and restored by onAttachedToWindow, so neither fires while the
        // view is off the window.
        com.bumptech.glide.f_2.y(pagerBinding.pager).removeOnChildAttachStateChangeListener(this.pageChangeListener);
        pagerBinding.pager.unregisterOnPageChangeCallback(this.adapterCallback);
    }
}
