/*
 * Keeps an AdView as the item view and as a typed field that bind code reads directly.
 */
package content.diff;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import selsano.view.common.components.feature.AdView;

public final class AdViewHolder extends ViewHolder {
    public final AdView view;

    public AdViewHolder(AdView adView) {
        super(adView);
        this.view = adView;
    }
}
