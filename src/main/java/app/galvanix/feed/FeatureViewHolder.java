/*
 * Holds a NotificationItemView row for ApplicationListAdapter, keeping the view typed so that
 * binding code can set its data without casting itemView again.
 */
package app.galvanix.feed;

import androidx.recyclerview.widget.RecyclerView;

import apps.ApplicationListAdapter;

import selsano.view.common.components.feature.NotificationItemView;

public final class FeatureViewHolder extends RecyclerView.ViewHolder {
    public final ApplicationListAdapter adapter;
    public final NotificationItemView view;

    public FeatureViewHolder(ApplicationListAdapter adapter, NotificationItemView notificationItemView) {
        super(notificationItemView);
        this.adapter = adapter;
        this.view = notificationItemView;
    }
}
