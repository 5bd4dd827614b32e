/*
 * Keeps a BannerView as the RecyclerView item view and exposes it as a typed field for binding.
 */
package content.diff;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import selsano.view.common.components.feature.BannerView;

public final class BannerViewHolder extends ViewHolder {
    public final BannerView view;

    public BannerViewHolder(BannerView bannerView) {
        super(bannerView);
        this.view = bannerView;
    }
}
