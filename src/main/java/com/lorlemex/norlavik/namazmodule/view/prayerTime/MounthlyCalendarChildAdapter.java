/*
 * Lists the prayer times of a single day, one row per TimeTypeEnum constant. Each row shows the
 * text the model returns from getTime for that constant. The row count and order come from
 * TimeTypeEnum.getEntries(), not from anything in the model.
 */
package com.lorlemex.norlavik.namazmodule.view.prayerTime;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlemex.norlavik.namazmodule.databinding.ItemMounthlyCalendarChildBinding;
import com.lorlemex.norlavik.namazmodule.model.PrayerTimeModel;
import com.lorlemex.norlavik.namazmodule.model.TimeTypeEnum;

import kotlin.collections.AbstractCollection;
import kotlin.collections.AbstractList;
public final class MounthlyCalendarChildAdapter extends RecyclerView.Adapter {
    public static final class MounthlyCalendarChildViewHolder extends RecyclerView.ViewHolder {
        private final ItemMounthlyCalendarChildBinding binding;

        public MounthlyCalendarChildViewHolder(ItemMounthlyCalendarChildBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ItemMounthlyCalendarChildBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * Despite its name, this is one day's model, not a list; every row reads from it.
     */
    private final PrayerTimeModel childItemList;

    public MounthlyCalendarChildAdapter(PrayerTimeModel childItemList) {
        super();
        this.childItemList = childItemList;
    }

    public final PrayerTimeModel getChildItemList() {
        return this.childItemList;
    }

    @Override
    public int getItemCount() {
        // Adding or removing a TimeTypeEnum constant changes the number of rows without any change
        // here.
        return ((AbstractCollection) TimeTypeEnum.getEntries()).getSize();
    }

    public void onBindViewHolder(MounthlyCalendarChildViewHolder holder, int position) {
        // Position n maps to the nth declared enum constant, so position 0 shows the time for the
        // first constant in declaration order.
        String time = this.childItemList.getTime((TimeTypeEnum) ((AbstractList) TimeTypeEnum.getEntries()).get(position));
        holder.getBinding().prayerTime.setText(time);
    }

    @Override
    public MounthlyCalendarChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMounthlyCalendarChildBinding binding = ItemMounthlyCalendarChildBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MounthlyCalendarChildViewHolder(binding);
    }

    /**
     * The cast holds because onCreateViewHolder only returns MounthlyCalendarChildViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.onBindViewHolder(((MounthlyCalendarChildViewHolder)holder), position);
    }
}
