/*
 * Posted task that moves the short-video pager to a page and then acts on the view holder there;
 * action selects the step. Action 0 jumps to the position without animation and posts a new
 * action-1 task. At a non-zero position, that task stores the holder as the list view's
 * playerCallback and binds it. Any other action stores the holder and passes the item's data to
 * its logFirebase callback.
 */
package selsano.view.common.components.feature;

import androidx.viewpager2.widget.ViewPager2;

import galvanix.player.NorviLorViewHolder;

public final class PageScrollRunnable implements Runnable {
    public final int action;

    public final ShortPlayerPageListView listView;

    public final int position;

    public PageScrollRunnable(ShortPlayerPageListView listView, int position, int action) {
        this.action = action;
        this.listView = listView;
        this.position = position;
    }

    @Override
    public final void run() {
        NorviLorViewHolder holder = null;
        int position = this.position;
        ShortPlayerPageListView pageListView = listView;
        switch (action) {
            case 0:
                {
                    ViewPager2 viewPager2 = pageListView.binding.pager;
                    viewPager2.setCurrentItem(position, false);
                    // Posting to the pager defers the holder lookup until after the setCurrentItem
                    // call has been handled, rather than doing it in the same pass.
                    viewPager2.post(new PageScrollRunnable(pageListView, position, 1));
                    return;
                }
            case 1:
                if (position != 0) {
                    androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder = com.bumptech.glide.f_2.y(pageListView.binding.pager).findViewHolderForAdapterPosition(position);
                    if (viewHolder instanceof NorviLorViewHolder) {
                        holder = (NorviLorViewHolder) viewHolder;
                    }
                    // Assigned even when null, so a position without a NorviLorViewHolder clears
                    // any earlier playerCallback.
                    pageListView.playerCallback = holder;
                    if (holder != null) {
                        holder.bind();
                    }
                } else {
                    int unusedFlag = ShortPlayerPageListView.DEFAULT_VALUE;
                }
                return;
            default:
                {
                    androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder = com.bumptech.glide.f_2.y(pageListView.binding.pager).findViewHolderForAdapterPosition(position);
                    if (viewHolder instanceof NorviLorViewHolder) {
                        holder = (NorviLorViewHolder) viewHolder;
                    }
                    pageListView.playerCallback = holder;
                    if (holder != null) {
                        ShortPlayerPageViewData itemData = holder.getPlayerView().getData();
                        // Pages whose player view has no data are skipped without logging.
                        if (itemData != null) {
                            itemData.getLogFirebase().invoke(itemData);
                        }
                    }
                    return;
                }
        }
    }
}
