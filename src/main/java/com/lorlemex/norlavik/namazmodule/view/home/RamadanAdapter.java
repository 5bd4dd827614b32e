/*
 * Lists ContentModel items as rows, each with a title and an image. The image URL and the row's
 * shimmer container are passed to UtilKt.downloadFromUrl. Clicking a row sends that item's URL as
 * a String to the function given to the constructor. The items reference is final and has no
 * setter, so the shown rows come from the list supplied at construction.
 */
package com.lorlemex.norlavik.namazmodule.view.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorlemex.norlavik.namazmodule.databinding.ItemRamadanBinding;
import com.lorlemex.norlavik.namazmodule.model.ContentModel;
import com.lorlemex.norlavik.namazmodule.view.base.UtilKt;

import java.util.List;


import kotlin.jvm.functions.Function1;
public final class RamadanAdapter extends RecyclerView.Adapter {
    private final Function1 clickListener;
    private final List<ContentModel> items;

    public RamadanAdapter(List<ContentModel> list, Function1<? super String, kotlin.Unit> function1) {
        // Both arguments are null-checked through getClass() before being stored.
        list.getClass();
        function1.getClass();
        this.items = list;
        this.clickListener = function1;
    }

    /**
     * Static entry point called by each row's click lambda, and it simply forwards to onItemClick.
     */
    public static void dispatchClick(RamadanAdapter ramadanAdapter, ContentModel contentModel, View view) {
        onItemClick(ramadanAdapter, contentModel, view);
    }

    private static final void onItemClick(RamadanAdapter ramadanAdapter, ContentModel contentModel, View view) {
        // String.valueOf turns a null URL into the text "null", so the listener always receives a
        // non-null String.
        ramadanAdapter.clickListener.invoke(String.valueOf(contentModel.getUrl()));
    }

    @Override
    public RamadanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getClass();
        ItemRamadanBinding inflate = ItemRamadanBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        inflate.getClass();
        return new RamadanViewHolder(inflate);
    }

    public void onBindViewHolder(RamadanViewHolder viewHolder, int i) {
        viewHolder.getClass();
        // The ContentModel captured by the click lambda below is the one bound at this position. A
        // recycled holder gets a fresh listener on every bind, so a click reports the item
        // currently shown.
        ContentModel contentModel = this.items.get(i);
        viewHolder.getBinding().descriptionText.setText(contentModel.getTitle());
        AppCompatImageView appCompatImageView = viewHolder.getBinding().image;
        appCompatImageView.getClass();
        String imageUrl = contentModel.getImageUrl();
        ShimmerFrameLayout shimmerViewContainer = viewHolder.getBinding().shimmerViewContainer;
        shimmerViewContainer.getClass();
        // The image view, its URL and this row's shimmer container are handed to
        // UtilKt.downloadFromUrl together.
        UtilKt.downloadFromUrl(appCompatImageView, imageUrl, shimmerViewContainer);
        viewHolder.itemView.setOnClickListener(view -> dispatchClick(this, contentModel, view));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Bridges the untyped adapter signature to the typed overload, and a holder of another
        // type would throw ClassCastException.
        onBindViewHolder((RamadanViewHolder) viewHolder, i);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static final class RamadanViewHolder extends RecyclerView.ViewHolder {
        private final ItemRamadanBinding binding;

        public RamadanViewHolder(ItemRamadanBinding itemRamadanBinding) {
            super(itemRamadanBinding.getRoot());
            itemRamadanBinding.getClass();
            this.binding = itemRamadanBinding;
        }

        public final ItemRamadanBinding getBinding() {
            return this.binding;
        }
    }
}
