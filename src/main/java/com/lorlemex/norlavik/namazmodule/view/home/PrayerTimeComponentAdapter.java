/*
 * Shows a list of PrayerTime entries in a RecyclerView, one inflated ItemPrayerComponentBinding
 * row per entry. onCreateViewHolder inflates a row and wraps it in a view holder. onBindViewHolder
 * then hands the entry at that position to the holder's bind, which fills in name, time and icon.
 * bind also colours the whole row with a highlight colour when the entry is marked selected.
 * setPrayerTimes only swaps the list reference, and the RecyclerView is not refreshed from inside
 * this class.
 */
package com.lorlemex.norlavik.namazmodule.view.home;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlemex.norlavik.namazmodule.R;
import com.lorlemex.norlavik.namazmodule.databinding.ItemPrayerComponentBinding;
import com.lorlemex.norlavik.namazmodule.model.PrayerTime;

import java.util.List;

public final class PrayerTimeComponentAdapter extends RecyclerView.Adapter {
    private List<PrayerTime> prayerTimes;

    public PrayerTimeComponentAdapter(List<PrayerTime> list) {
        // getClass() serves as a null check, so a null list throws NullPointerException here
        // rather than later in getItemCount.
        list.getClass();
        this.prayerTimes = list;
    }

    @Override
    public PrayerTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getClass();
        ItemPrayerComponentBinding inflate = ItemPrayerComponentBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        inflate.getClass();
        return new PrayerTimeViewHolder(inflate);
    }

    /**
     * The position indexes prayerTimes directly, so it must lie within 0 to size-1 of the list
     * current at bind time.
     */
    public void onBindViewHolder(PrayerTimeViewHolder viewHolder, int i) {
        viewHolder.getClass();
        viewHolder.bind(this.prayerTimes.get(i));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Bridges the untyped adapter signature to the typed overload, and a holder of another
        // type would throw ClassCastException.
        onBindViewHolder((PrayerTimeViewHolder) viewHolder, i);
    }

    public final List<PrayerTime> getPrayerTimes() {
        return this.prayerTimes;
    }

    public final void setPrayerTimes(List<PrayerTime> list) {
        list.getClass();
        this.prayerTimes = list;
    }

    @Override
    public int getItemCount() {
        return this.prayerTimes.size();
    }

    public static final class PrayerTimeViewHolder extends RecyclerView.ViewHolder {
        private final ItemPrayerComponentBinding binding;

        public PrayerTimeViewHolder(ItemPrayerComponentBinding itemPrayerComponentBinding) {
            super(itemPrayerComponentBinding.getRoot());
            itemPrayerComponentBinding.getClass();
            this.binding = itemPrayerComponentBinding;
        }

        private final void applyTint(ImageView imageView, int i) {
            // SRC_IN keeps the icon's alpha shape but replaces all its colours with the tint
            // resolved from the resource id.
            int color = imageView.getContext().getColor(i);
            imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }

        public final void bind(PrayerTime prayerTime) {
            prayerTime.getClass();
            this.binding.prayerName.setText(prayerTime.getName());
            // Only the time of day is shown, formatted by LocalTime.toString. For example, it
            // shows 05:30, and shows seconds only when they are nonzero, as in 05:30:15.
            this.binding.prayerTime.setText(prayerTime.getTime().toLocalTime().toString());
            this.binding.prayerIcon.setImageResource(prayerTime.getIconResId());
            TextView textView = this.binding.prayerName;
            // The same selected check colours the name, time and icon. A selected entry shows all
            // three in selected_prayer_time and every other entry shows them in white, so the
            // three choices must stay in step.
            int i = prayerTime.getSelected() ? R.color.selected_prayer_time : R.color.white;
            Context context = this.binding.getRoot().getContext();
            textView.setTextColor(context.getColor(i));
            TextView textView2 = this.binding.prayerTime;
            int i2 = prayerTime.getSelected() ? R.color.selected_prayer_time : R.color.white;
            Context context2 = this.binding.getRoot().getContext();
            textView2.setTextColor(context2.getColor(i2));
            ImageView imageView = this.binding.prayerIcon;
            imageView.getClass();
            int i3 = prayerTime.getSelected() ? R.color.selected_prayer_time : R.color.white;
            applyTint(imageView, i3);
        }
    }
}
