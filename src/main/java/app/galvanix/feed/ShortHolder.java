/*
 * Pairs a ShortView with the ContentAdapter that made it; mode 2 of ContentAdapter creates these
 * holders and reads the shorts' click callback through the adapter field.
 */
package app.galvanix.feed;

import androidx.recyclerview.widget.RecyclerView;

import selsano.view.common.components.feature.ShortView;

public final class ShortHolder extends RecyclerView.ViewHolder {
    public final ContentAdapter adapter;
    public final ShortView view;

    public ShortHolder(ContentAdapter contentAdapter, ShortView shortView) {
        super(shortView);
        this.adapter = contentAdapter;
        this.view = shortView;
    }
}
