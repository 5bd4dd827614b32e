/*
 * Feeds a RecyclerView with a list that mixes discover cards and section headers, or with a single
 * empty-state row when there is nothing to show. submitItems wraps each incoming model object in a
 * ListItem subclass tagged with its input index, then hands the list to ListAdapter, which diffs
 * it with ItemDiffCallback. getItemViewType maps each item class to an int code.
 * onCreateViewHolder builds the holder for that code, and onBindViewHolder pushes the item's data
 * into the holder's view. The three methods must agree on the codes 1 (discover), 2 (header) and
 * -1 (empty).
 */
package app.discover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import logging.Logger;

import java.util.ArrayList;
import java.util.List;

import selsano.view.R;
import selsano.view.common.components.feature.DiscoverItemView;
import selsano.view.common.components.feature.DiscoverItemViewData;
import selsano.view.common.components.feature.HeaderData;
import selsano.view.common.components.feature.HeaderTextView;

import app.binding.ItemViewBinding;
import app.util.common.CommonUtils;
import checks.Checks;
import errors.ErrorReporter;

public final class DiscoverAdapter extends ListAdapter {

    /**
     * Click handlers shared by the discover rows; holders reach them through their adapter
     * reference at bind time.
     */
    public final ItemCallbacks callbacks;

    public DiscoverAdapter(final ItemCallbacks callbacks) {
        super(ItemDiffCallback.INSTANCE);
        this.callbacks = callbacks;
    }

    public final void submitItems(final List data) {
        final List list;
        // An empty input still yields one NoItem row, so the list shows a placeholder instead of
        // nothing.
        if (data.isEmpty()) {
            list = CommonUtils.singletonList(new NoItem());
        } else {
            final ArrayList<ListItem> temp = new ArrayList<>();
            // index counts every input object, including the ones that get skipped, so an item's
            // position is its index in data, not in the built list. For data = [header, other
            // object, card], the result is a HeaderItem at 0 and a DiscoverItem at 2.
            int index = 0;
            for (final Object modelObject : data) {
                // Guards against an overflowing index.
                if (index < 0) {
                    CommonUtils.throwIndexOverflow();
                    throw null;
                }
                final ListItem item;
                if (modelObject instanceof DiscoverItemViewData) {
                    item = new DiscoverItem(
                            (DiscoverItemViewData) modelObject,
                            index
                    );
                } else if (modelObject instanceof HeaderData) {
                    item = new HeaderItem(
                            (HeaderData) modelObject,
                            index
                    );
                } else {
                    // Objects of any other type produce no row.
                    item = null;
                }
                if (item != null) {
                    temp.add(item);
                }
                index++;
            }
            list = temp;
        }
        this.submitList(list);
    }

    @Override
    public final int getItemViewType(final int position) {
        final ListItem item = (ListItem) this.getItem(position);
        //noinspection IfCanBeSwitch
        if (item instanceof DiscoverItem) {
            // These codes are the ones onCreateViewHolder switches on.
            return 1;
        } else if (item instanceof HeaderItem) {
            return 2;
        } else if (item instanceof NoItem) {
            return -1;
        } else {
            // Any other ListItem subclass gets 0, which onCreateViewHolder does not accept.
            Logger.unexpectedBranch();
            return 0;
        }
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ListItem item = (ListItem) this.getItem(position);
        //noinspection IfCanBeSwitch
        if (item instanceof DiscoverItem) {
            final DiscoverViewHolder vh = (DiscoverViewHolder) holder;
            final DiscoverItem discoverItem = ((DiscoverItem) item);
            final DiscoverItemViewData data = discoverItem.data;
            final DiscoverItemView v = (DiscoverItemView) vh.binding.rootView;
            final ItemCallbacks itemCallbacks = vh.adapter.callbacks;
            // Handlers are attached to the data before setData, so the view receives data that
            // already carries them; they are set again on every bind, so a recycled holder picks
            // up the callbacks for its current item.
            data.setOnClick(itemCallbacks.onItemClick);
            data.setOnClickIcon(itemCallbacks.onIconClick);
            v.setData(data);
        } else if (item instanceof HeaderItem) {
            final HeaderViewHolder vh = (HeaderViewHolder) holder;
            final HeaderItem headerItem = ((HeaderItem) item);
            final HeaderData data = headerItem.data;
            final HeaderTextView v = (HeaderTextView) vh.binding.rootView;
            v.setData(data);
        } else if (item instanceof NoItem) {
            // The placeholder view has nothing to bind.
            final EmptyViewHolder vh = (EmptyViewHolder) holder;
        } else {
            Logger.unexpectedBranch();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final Context context = parent.getContext();
        final LayoutInflater inflater = LayoutInflater.from(context);
        final RecyclerView.ViewHolder viewHolder;
        //noinspection IfCanBeSwitch
        if (viewType == -1) {
            // The empty row is a bare View made in code, not inflated from a layout.
            final View emptyView = new View(context);
            viewHolder = new EmptyViewHolder(emptyView);
        } else if (viewType == 1) {
            final View v = inflater.inflate(
                    R.layout.view_discover,
                    parent,
                    false
            );
            // A null inflation result is reported and no holder is returned.
            if (v == null) {
                ErrorReporter.missingView("rootView");
                return null;
            }
            final DiscoverItemView rootView = (DiscoverItemView) v;
            final ItemViewBinding binding = new ItemViewBinding(26, rootView, rootView);
            // The discover holder keeps this adapter so bind can reach its callbacks.
            viewHolder = new DiscoverViewHolder(this, binding);
        } else if (viewType == 2) {
            final View v = inflater.inflate(
                    R.layout.item_view_header_textview,
                    parent,
                    false
            );
            if (v == null) {
                ErrorReporter.missingView("rootView");
                return null;
            }
            final HeaderTextView rootView = (HeaderTextView) v;
            final ItemViewBinding binding = new ItemViewBinding(10, rootView, rootView);
            // Headers have no click handlers, so their holder gets no adapter reference.
            viewHolder = new HeaderViewHolder(binding);
        } else {
            // Unknown codes, including the 0 from getItemViewType, go to
            // Checks.throwIllegalArgument; if that call returns, null is returned.
            Checks.throwIllegalArgument("Invalid view type");
            viewHolder = null;
        }
        return viewHolder;
    }
}
