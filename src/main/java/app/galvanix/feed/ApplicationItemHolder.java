/*
 * Holds one application list row for RecyclerView, keeping the row's ApplicationItemView typed
 * alongside the ApplicationListAdapter that created it, so that binding code can reach both.
 */
package app.galvanix.feed;

import androidx.recyclerview.widget.RecyclerView;

import apps.ApplicationListAdapter;

import selsano.view.common.components.feature.ApplicationItemView;

public final class ApplicationItemHolder extends RecyclerView.ViewHolder {
    public final ApplicationListAdapter adapter;
    public final ApplicationItemView view;

    public ApplicationItemHolder(ApplicationListAdapter adapter, ApplicationItemView applicationItemView) {
        super(applicationItemView);
        this.adapter = adapter;
        this.view = applicationItemView;
    }
}
