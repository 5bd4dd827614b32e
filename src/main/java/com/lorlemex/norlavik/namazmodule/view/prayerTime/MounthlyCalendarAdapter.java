/*
 * Shows one row per day of a month of prayer times in a RecyclerView. Each PrayerTimeModel in the
 * list becomes a row with a localized Gregorian date, the long Hijri date and six prayer times
 * copied as text from the model. The list is kept as passed in, so its size and order decide the
 * rows.
 */
package com.lorlemex.norlavik.namazmodule.view.prayerTime;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlemex.norlavik.namazmodule.databinding.ItemMounthlyCalendarBinding;
import com.lorlemex.norlavik.namazmodule.model.PrayerTimeModel;
import com.lorlemex.norlavik.namazmodule.view.base.UtilKt;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import java.util.List;
import java.util.Locale;

public final class MounthlyCalendarAdapter extends RecyclerView.Adapter {
    public static final class MounthlyCalendarViewHolder extends RecyclerView.ViewHolder {
        private final ItemMounthlyCalendarBinding binding;

        public MounthlyCalendarViewHolder(ItemMounthlyCalendarBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ItemMounthlyCalendarBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * Kept by reference. Changes made to this list appear only after the adapter is notified of
     * them.
     */
    private final List<PrayerTimeModel> days;

    public MounthlyCalendarAdapter(List<PrayerTimeModel> days) {
        super();
        this.days = days;
    }

    @Override
    public int getItemCount() {
        return this.days.size();
    }

    public void onBindViewHolder(MounthlyCalendarViewHolder holder, int position) {
        PrayerTimeModel item = this.days.get(position);
        // LocalDate.parse expects ISO yyyy-MM-dd text and throws DateTimeParseException for any
        // other form, which would fail the bind.
        LocalDate date = LocalDate.parse(item.getGregorianDateShort());
        // The pattern prints the day number without padding (day 5 shows as 5, not 05), then the
        // full month name, the four-digit year and the full weekday name. Names come in the
        // language given by UtilKt.getLanguage(), and the formatter is rebuilt on every bind.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("d MMMM yyyy EEEE", new Locale(UtilKt.getLanguage()));
        holder.getBinding().dateTextView.setText(date.format(formatter));
        holder.getBinding().hijriDateTextView.setText(item.getHijriDateLong());
        new MounthlyCalendarChildAdapter(item);
        // Each prayer time string is shown exactly as the model returns it, with no reformatting.
        holder.getBinding().prayerTimeFajr.setText(item.getFajr());
        holder.getBinding().prayerTimeSunrise.setText(item.getSunrise());
        holder.getBinding().prayerTimeDhuhr.setText(item.getDhuhr());
        holder.getBinding().prayerTimeAsr.setText(item.getAsr());
        holder.getBinding().prayerTimeMaghrib.setText(item.getMaghrib());
        holder.getBinding().prayerTimeIsha.setText(item.getIsha());
    }

    @Override
    public MounthlyCalendarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMounthlyCalendarBinding binding = ItemMounthlyCalendarBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MounthlyCalendarViewHolder(binding);
    }

    /**
     * RecyclerView calls this untyped overload. The cast holds because onCreateViewHolder only
     * ever creates MounthlyCalendarViewHolder, and there is a single view type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.onBindViewHolder(((MounthlyCalendarViewHolder)holder), position);
    }
}
