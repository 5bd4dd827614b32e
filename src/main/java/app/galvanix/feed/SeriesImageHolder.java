/*
 * Keeps a series image row's binding beside its SeriesAdapter; the root must be an
 * ImageWithInfoView, and onBindViewHolder picks this holder by its class.
 */
package app.galvanix.feed;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemViewBinding;

import selsano.view.common.components.feature.ImageWithInfoView;

public final class SeriesImageHolder extends RecyclerView.ViewHolder {
    public final SeriesAdapter adapter;
    public final ItemViewBinding binding;

    public SeriesImageHolder(SeriesAdapter seriesAdapter, ItemViewBinding itemViewBinding) {
        super((ImageWithInfoView) itemViewBinding.rootView);
        this.adapter = seriesAdapter;
        this.binding = itemViewBinding;
    }
}
