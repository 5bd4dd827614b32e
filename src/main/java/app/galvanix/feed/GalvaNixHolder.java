/*
 * Pairs a GalvaNixView with the ContentAdapter that made it; mode 0 of ContentAdapter creates
 * these holders and reads the click callback through the adapter field.
 */
package app.galvanix.feed;

import androidx.recyclerview.widget.RecyclerView;

import selsano.view.common.components.feature.GalvaNixView;

public final class GalvaNixHolder extends RecyclerView.ViewHolder {
    public final ContentAdapter adapter;
    public final GalvaNixView view;

    public GalvaNixHolder(ContentAdapter contentAdapter, GalvaNixView galvaNixView) {
        super(galvaNixView);
        this.adapter = contentAdapter;
        this.view = galvaNixView;
    }
}
