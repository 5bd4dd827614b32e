/*
 * Keeps a series info row's binding beside its SeriesAdapter; the root must be a SeriesInfoView,
 * and onBindViewHolder matches this holder by class to bind info data.
 */
package app.galvanix.feed;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemViewBinding;

import selsano.view.common.components.feature.SeriesInfoView;

public final class SeriesInfoHolder extends RecyclerView.ViewHolder {
    public final SeriesAdapter adapter;
    public final ItemViewBinding binding;

    public SeriesInfoHolder(SeriesAdapter seriesAdapter, ItemViewBinding itemViewBinding) {
        super((SeriesInfoView) itemViewBinding.rootView);
        this.adapter = seriesAdapter;
        this.binding = itemViewBinding;
    }
}
