/*
 * Holder for an ad row whose item view is the AdView itself.
 */
package app.photogallery;

import androidx.recyclerview.widget.RecyclerView;

import selsano.view.common.components.feature.AdView;

public final class AdViewHolder extends RecyclerView.ViewHolder {
    public final AdView adView;

    public AdViewHolder(AdView adView) {
        super(adView);
        this.adView = adView;
    }
}
