package content.diff;

import androidx.recyclerview.widget.q2_2;

import selsano.view.common.components.feature.AdView;

public final class AdViewHolder extends q2_2 {
    public final AdView view;

    /**
     * Keeps the item view typed as AdView, so callers need no cast.
     */
    public AdViewHolder(AdView adView) {
        super(adView);
        this.view = adView;
    }
}
