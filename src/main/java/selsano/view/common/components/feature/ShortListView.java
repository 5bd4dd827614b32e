/*
 * Shows shorts in a horizontal RecyclerView and toggles the video of the first item as the list
 * scrolls. The constructor inflates view_short_list and requires rvItems and tvTitle, reporting
 * the missing ID and throwing if either is absent. setData installs a fresh adapter, a horizontal
 * LinearLayoutManager, one spacing decoration sized to the item count and a container width, then
 * registers a scroll listener once. That listener calls updateScrollState, which reads the first
 * and last visible positions and calls showVideo or hideVideo on the holder at adapter position 0.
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

import app.binding.LinearGroupBinding;
import checks.Checks;
import app.detail.SpacingItemDecoration;
import errors.ErrorReporter;
import app.galvanix.feed.ContentAdapter;
import app.galvanix.feed.ShortHolder;
import app.events.ViewFinder;
import selsano.view.R;
import app.dispatch.RecyclerViewSetup;

public final class ShortListView extends LinearLayout {
    public final LinearGroupBinding binding;
    /**
     * Null until the first setData call; kept so the listener is added only once.
     */
    private RecyclerView.OnScrollListener scrollListener;

    public ShortListView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4);
    }

    /**
     * Bit 2 of defaultsMask drops the attribute set. The two-argument constructor passes 4, and 4 & 2 =
     * 0, so XML attributes are kept there.
     */
    public ShortListView(Context context, AttributeSet attributeSet, int defaultsMask) {
        super(context, (defaultsMask & 2) != 0 ? null : attributeSet, 0);
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_short_list, this, false);
        addView(inflate);
        // i holds the ID being looked up, so the report names the first one missing: if rvItems is
        // found but tvTitle is not, the message names tvTitle.
        int i = R.id.rvItems;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(R.id.rvItems, inflate);
        if (recyclerView != null) {
            i = R.id.tvTitle;
            if (((AppCompatTextView) ViewFinder.findView(R.id.tvTitle, inflate)) != null) {
                // tvTitle is only checked for presence; the binding keeps the root and the
                // RecyclerView.
                this.binding = new LinearGroupBinding((LinearLayout) inflate, recyclerView, 1);
                return;
            }
        }
        ErrorReporter.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        throw null;
    }

    public final void updateScrollState() {
        RecyclerView recyclerView = ((RecyclerView) this.binding.group);
        // Only the holder at adapter position 0 matters; it is null when that item is not laid out
        // or its holder is not a ShortHolder.
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(0);
        ShortHolder itemHolder = viewHolder instanceof ShortHolder ? (ShortHolder) viewHolder : null;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Any other layout manager only logs and leaves the video state as it is.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            Checks.log("RecyclerView's layout manager must be LinearLayoutManager");
            return;
        }
        int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        RecyclerView.LayoutManager layoutManager1 = recyclerView.getLayoutManager();
        if (layoutManager1 instanceof LinearLayoutManager) {
            int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager1).findLastVisibleItemPosition();
            // Worked cases: first 1 and last 3 means item 0 is scrolled out, so showVideo runs;
            // first 0 and last 2 runs hideVideo; an empty list gives last -1 and takes the
            // showVideo branch, where the null holder does nothing.
            if (lastVisibleItemPosition < 0 || firstVisibleItemPosition > 0) {
                if (itemHolder != null) {
                    itemHolder.view.showVideo();
                    return;
                }
                return;
            } else if (itemHolder != null) {
                itemHolder.view.hideVideo();
                return;
            } else {
                return;
            }
        }
        Checks.log("RecyclerView's layout manager must be LinearLayoutManager");
    }

    public final void setData(ShortListViewData shortListViewData) {
        LinearGroupBinding linearGroupBinding = this.binding;
        RecyclerView recyclerView = (RecyclerView) linearGroupBinding.group;
        // Each call builds a new ContentAdapter and a new layout manager, replacing the previous
        // ones.
        recyclerView.setAdapter(new ContentAdapter(shortListViewData, 2));
        recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // The spacing decoration is replaced, so repeated setData calls do not stack spacing and it
        // always uses the current item count.
        if (recyclerView.getItemDecorationCount() != 0) {
            // Only index 0 is removed, which keeps a single decoration as long as this method is
            // the only place that adds one.
            recyclerView.removeItemDecorationAt(0);
        }
        Context context2 = recyclerView.getContext();
        recyclerView.addItemDecoration(new SpacingItemDecoration(context2, shortListViewData.getItems().size(), null));
        RecyclerViewSetup.setup(recyclerView);
        ViewGroup.LayoutParams layoutParams = linearGroupBinding.container.getLayoutParams();
        Context context3 = getContext();
        // The container width is recomputed from the view's context on every call; its height is
        // left unchanged.
        layoutParams.width = com.google.android.material.datepicker.e_2.l(context3);
        // Each scroll shows or hides the first short's video.
        if (this.scrollListener == null) {
            // Created and added only when the field is null, so repeated setData calls do not
            // register a second listener.
            this.scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    updateScrollState();
                }
            };
            ((RecyclerView) linearGroupBinding.group).addOnScrollListener(this.scrollListener);
        }
    }
}
