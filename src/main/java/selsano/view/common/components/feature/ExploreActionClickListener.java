/*
 * Routes a click on the action sheet to one of three callbacks of ShortExplorePageViewData, chosen
 * by the type fixed at construction. The call passes the data and the matching binding view.
 */
package selsano.view.common.components.feature;

import android.view.View;

import app.binding.ActionSheetBinding;

public final class ExploreActionClickListener implements View.OnClickListener {
    public final int type;

    public final ShortExplorePageViewData data;

    public final ActionSheetBinding binding;

    public ExploreActionClickListener(ShortExplorePageViewData shortExplorePageViewData, ActionSheetBinding actionSheetBinding, int i) {
        this.type = i;
        this.data = shortExplorePageViewData;
        this.binding = actionSheetBinding;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 uses the information callback with rivInformation and type 1 the episodes
        // callback with rivEpisodes; any other value, not only 2, reaches the watch-now callback.
        switch (this.type) {
            case 0:
                ShortExplorePageViewData shortExplorePageViewData = this.data;
                // The callbacks are fetched from the data at click time, so a listener set after
                // this object was built is the one invoked.
                shortExplorePageViewData.getOnInformationClickListener().invoke(shortExplorePageViewData, this.binding.rivInformation);
                return;
            case 1:
                ShortExplorePageViewData shortExplorePageViewData2 = this.data;
                shortExplorePageViewData2.getOnEpisodesClickListener().invoke(shortExplorePageViewData2, this.binding.rivEpisodes);
                return;
            default:
                ShortExplorePageViewData shortExplorePageViewData3 = this.data;
                // The watch frame starts the short in the player.
                shortExplorePageViewData3.getOnWatchNowListener().invoke(shortExplorePageViewData3, this.binding.flWatch);
                return;
        }
    }
}
