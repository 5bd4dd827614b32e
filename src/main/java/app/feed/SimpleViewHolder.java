/*
 * Holds one GuideView row, keeping it both as the item view and as a typed field so callers need
 * no cast, plus a reference to its FeedAdapter.
 */
package app.feed;

import androidx.recyclerview.widget.RecyclerView;

import selsano.view.common.components.feature.GuideView;

public final class SimpleViewHolder extends RecyclerView.ViewHolder {

    public final FeedAdapter adapter;
    public final GuideView view;

    public SimpleViewHolder(final FeedAdapter adapter, final GuideView view) {
        super(view);
        this.adapter = adapter;
        this.view = view;
    }
}
