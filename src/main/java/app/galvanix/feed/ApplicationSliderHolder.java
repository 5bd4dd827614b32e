/*
 * Holds one horizontally sliding application row for RecyclerView, keeping the typed slider view
 * alongside the ApplicationListAdapter that built it, for use during binding.
 */
package app.galvanix.feed;

import androidx.recyclerview.widget.RecyclerView;

import apps.ApplicationListAdapter;

import selsano.view.common.components.feature.ApplicationItemSliderView;

public final class ApplicationSliderHolder extends RecyclerView.ViewHolder {
    public final ApplicationListAdapter adapter;
    public final ApplicationItemSliderView view;

    public ApplicationSliderHolder(ApplicationListAdapter adapter, ApplicationItemSliderView view) {
        super(view);
        this.adapter = adapter;
        this.view = view;
    }
}
