/*
 * Tells a GridLayoutManager how many spans each position takes, with mode choosing how source is
 * read. Modes 0 and 1 treat it as a RecyclerView holding a DiscoverAdapter, and any other mode as
 * a ContentDetailFragment.
 */
package app.fragment.base;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.GridLayoutManager;

import app.detail.ContentDetailFragment;
import app.discover.DiscoverAdapter;
import content.diff.ContentListAdapter;
import content.diff.HomeViewType;

public final class AdapterSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final int mode;
    public final Object source;

    public AdapterSpanSizeLookup(Object source, int i) {
        this.mode = i;
        this.source = source;
    }

    @Override
    public final int getSpanSize(int i) {
        switch (mode) {
            case 0: {
                RecyclerView.Adapter adapter = ((RecyclerView) source).getAdapter();
                // Throws NullPointerException if the RecyclerView has no adapter yet. View type 1
                // takes one span and every other type takes two.
                adapter.getClass();
                return ((DiscoverAdapter) adapter).getItemViewType(i) == 1 ? 1 : 2;
            }
            case 1: {
                RecyclerView.Adapter adapter = ((RecyclerView) source).getAdapter();
                adapter.getClass();
                return ((DiscoverAdapter) adapter).getItemViewType(i) == 1 ? 1 : 2;
            }
            default: {
                ContentDetailFragment f = (ContentDetailFragment) this.source;
                ContentListAdapter listAdapter = f.getListAdapter();
                Integer viewType = null;
                if (listAdapter != null) {
                    viewType = Integer.valueOf(listAdapter.getItemViewType(i));
                }
                RecyclerView.Adapter listAdapterItems = f.getListAdapter();
                int count = listAdapterItems != null ? listAdapterItems.getItemCount() : 0;
                // Only the last position can widen, and only when it is an AD item. Example: with
                // 10 items, position 9 of type AD gets 2 and position 5 gets 1; with no adapter
                // the count is 0, so every position gets 1.
                if (i != count - 1) return 1;
                int type = HomeViewType.AD.getValue();
                return viewType == null || viewType != type ? 1 : 2;
            }
        }
    }
}
