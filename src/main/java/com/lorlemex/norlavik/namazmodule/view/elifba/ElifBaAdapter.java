/*
 * Shows a list of letter models in a RecyclerView, inflating one ItemHarfBinding per row and
 * filling in the letter and its reading text on bind. A tap on a row is passed to the Function2
 * callback given at construction, along with the tapped view and that row's model, through
 * onItemClick and then handleItemClick.
 */
package com.lorlemex.norlavik.namazmodule.view.elifba;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlemex.norlavik.namazmodule.databinding.ItemHarfBinding;
import com.lorlemex.norlavik.namazmodule.model.ElifBaHarf;

import java.util.List;

import kotlin.jvm.functions.Function2;
public final class ElifBaAdapter extends RecyclerView.Adapter<ElifBaAdapter.HarfViewHolder> {
    /**
     * The list is kept as passed in and read by position on every bind, so changes show only after
     * the adapter is notified of them.
     */
    private final List<ElifBaHarf> harfListesi;
    private final Function2 onHarfClick;

    public final class HarfViewHolder extends RecyclerView.ViewHolder {
        private final ItemHarfBinding binding;

        public HarfViewHolder(ItemHarfBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ItemHarfBinding getBinding() {
            return binding;
        }
    }

    public ElifBaAdapter(List<ElifBaHarf> harfListesi, Function2<? super View, ? super ElifBaHarf, ?> onHarfClick) {
        this.harfListesi = harfListesi;
        this.onHarfClick = onHarfClick;
    }

    @Override
    public int getItemCount() {
        return this.harfListesi.size();
    }

    @Override
    public void onBindViewHolder(HarfViewHolder holder, int position) {
        ElifBaHarf elifBaHarf = this.harfListesi.get(position);
        ItemHarfBinding binding = holder.getBinding();
        binding.tvHarf.setText(elifBaHarf.getHarf());
        binding.tvOkunus.setText(elifBaHarf.getOkunus());
        // A new listener is set on every bind and replaces the one left from the row's previous
        // item, so a recycled view always reports the model it currently shows.
        binding.getRoot().setOnClickListener(view -> onItemClick(this, elifBaHarf, view));
    }

    @Override
    public HarfViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemHarfBinding inflate = ItemHarfBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new HarfViewHolder(inflate);
    }

    public static void onItemClick(ElifBaAdapter adapter, ElifBaHarf harf, View view) {
        handleItemClick(adapter, harf, view);
    }

    private static final void handleItemClick(ElifBaAdapter elifBaAdapter, ElifBaHarf elifBaHarf, View view) {
        elifBaAdapter.onHarfClick.invoke(view, elifBaHarf);
    }
}
