/*
 * Holds one ShortExploreView row together with a reference to the adapter that created it.
 * resetAndLoadImage releases and clears the view's player. Then, only when the bound data has
 * video source data, it reloads the cover image from the data's image URL.
 */
package app.diff;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import a.AppUtils;

import selsano.view.common.components.feature.ShortExplorePageViewData;
import selsano.view.common.components.feature.ShortExploreView;
import selsano.view.common.videoplayer.galvanix.BaseShortsPlayer;

public final class PosterViewHolder extends ViewHolder {
    public final PosterAdapter adapter;
    public final ShortExploreView itemView;

    public PosterViewHolder(PosterAdapter posterAdapter, ShortExploreView shortExploreView) {
        super(shortExploreView);
        this.adapter = posterAdapter;
        this.itemView = shortExploreView;
    }

    /**
     * Works when no player exists or no data is bound: the release is skipped for a null player,
     * and the method returns early when the data or its video source is null.
     */
    public final void resetAndLoadImage() {
        ShortExploreView shortExploreView = this.itemView;
        BaseShortsPlayer baseShortsPlayer = shortExploreView.player;
        if (baseShortsPlayer != null) {
            baseShortsPlayer.release();
        }
        shortExploreView.player = null;
        ShortExplorePageViewData shortExplorePageViewData = shortExploreView.data;
        if ((shortExplorePageViewData != null ? shortExplorePageViewData.getVideoSourceData() : null) == null) {
            return;
        }
        AppCompatImageView thumbnail = shortExploreView.binding.cover;
        // A null image URL falls back to an empty string, so loadImage is never given null.
        String imageUrl = "";
        if (shortExplorePageViewData != null) {
            String dataImageUrl = shortExplorePageViewData.getImageUrl();
            if (dataImageUrl != null) {
                imageUrl = dataImageUrl;
            }
        }
        AppUtils.loadImage(thumbnail, imageUrl, 6);
    }
}
