package content.diff;

import androidx.recyclerview.widget.q2_2;

import selsano.view.common.components.feature.BannerView;

public final class BannerViewHolder extends q2_2 {
    public final BannerView view;

    /**
     * Keeps the item view typed as BannerView, so callers need no cast.
     */
    public BannerViewHolder(BannerView bannerView) {
        super(bannerView);
        this.view = bannerView;
    }
}
