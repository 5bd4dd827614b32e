/*
 * RecyclerView adapter for a list of MoreItem rows, each showing an icon resource and a text. A
 * tap on a row passes that row's item to the Function1 given at construction, which leaves what
 * happens next to the caller. The list is held by reference, so the caller must notify the adapter
 * after changing it.
 */
package com.lorlemex.norlavik.namazmodule.view.more;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlemex.norlavik.namazmodule.databinding.ItemMoreBinding;
import com.lorlemex.norlavik.namazmodule.model.MoreItem;

import java.util.List;


public final class MoreAdapter extends RecyclerView.Adapter {
    private final List<MoreItem> items;
    /**
     * Called with the tapped MoreItem; the adapter ignores its return value.
     */
    private final kotlin.jvm.functions.Function1 onItemClick;

    public static final class MoreViewHolder extends RecyclerView.ViewHolder {
        private final ItemMoreBinding binding;

        public MoreViewHolder(ItemMoreBinding itemMoreBinding) {
            super(itemMoreBinding.getRoot());
            this.binding = itemMoreBinding;
        }

        public final ItemMoreBinding getBinding() {
            return this.binding;
        }
    }

    public MoreAdapter(List<MoreItem> list, kotlin.jvm.functions.Function1<? super MoreItem, kotlin.Unit> function1) {
        this.items = list;
        this.onItemClick = function1;
    }

    // Entry point for the row click listener created in onBindViewHolder.
    public static void handleItemClick(MoreAdapter moreAdapter, MoreItem moreItem, View view) {
        invokeItemClick(moreAdapter, moreItem, view);
    }

    private static final void invokeItemClick(MoreAdapter moreAdapter, MoreItem moreItem, View view) {
        moreAdapter.onItemClick.invoke(moreItem);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public MoreViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates without attaching to the parent, because RecyclerView attaches the row itself.
        ItemMoreBinding inflate = ItemMoreBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        inflate.getClass();
        return new MoreViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        onBindViewHolder((MoreViewHolder) viewHolder, i);
    }

    /**
     * A recycled holder gets its icon, text and listener replaced here, so a row never keeps the
     * previous item's click target.
     */
    public void onBindViewHolder(MoreViewHolder moreViewHolder, int i) {
        moreViewHolder.getClass();
        MoreItem moreItem = this.items.get(i);
        ItemMoreBinding binding = moreViewHolder.getBinding();
        binding.itemIcon.setImageResource(moreItem.getIconResId());
        binding.itemText.setText(moreItem.getText());
        // The listener goes on itemView, the binding root, so the whole row is tappable; the
        // lambda captures the item at this position.
        moreViewHolder.itemView.setOnClickListener(view -> handleItemClick(this, moreItem, view));
    }
}
