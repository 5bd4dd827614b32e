/*
 * Holds one day chip: its item view is the binding's container cast to LinearLayout, and it keeps
 * the adapter so bind can read selectedIndex and pass the adapter to the click dispatcher.
 */
package app.feed;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.GroupItemBinding;

public final class DayViewHolder extends RecyclerView.ViewHolder {

    public final DayAdapter adapter;
    public final GroupItemBinding binding;

    public DayViewHolder(DayAdapter adapter, GroupItemBinding binding) {
        super((LinearLayout) binding.container);
        this.adapter = adapter;
        this.binding = binding;
    }
}
