/*
 * Holds an EpisodeItemView for SeriesAdapter's episode mode; binding reads the adapter field to
 * attach click and dialog-dismiss callbacks to each episode's data.
 */
package app.galvanix.feed;

import androidx.recyclerview.widget.RecyclerView;

import selsano.view.common.components.feature.EpisodeItemView;

public final class ListItemHolder extends RecyclerView.ViewHolder {
    public final SeriesAdapter adapter;
    public final EpisodeItemView view;

    public ListItemHolder(SeriesAdapter seriesAdapter, EpisodeItemView episodeItemView) {
        super(episodeItemView);
        this.adapter = seriesAdapter;
        this.view = episodeItemView;
    }
}
