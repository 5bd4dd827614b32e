/*
 * Scrolls the episodes list of a bottom sheet to a position taken from one of the first three
 * pairs in a list, with the index chosen by type.
 */
package selsano.view.common.components.feature;

import android.view.View;

import java.util.ArrayList;

import app.binding.SheetGalvanixEpisodesBinding;

public final class ExploreItemClickListener implements View.OnClickListener {
    public final int type;

    public final GalvaNixInformationBottomSheet bottomSheet;

    public final ArrayList items;

    public ExploreItemClickListener(GalvaNixInformationBottomSheet galvaNixInformationBottomSheet, ArrayList arrayList, int i) {
        this.type = i;
        this.bottomSheet = galvaNixInformationBottomSheet;
        this.items = arrayList;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 reads items[0], type 1 reads items[1] and any other type reads items[2]. The list
        // must hold that many pairs or get throws IndexOutOfBoundsException. The pair's first
        // value may be any Number and is truncated to int.
        switch (this.type) {
            case 0:
                // The recycler view is fetched through the sheet's binding on each click rather
                // than stored here.
                GalvaNixInformationBottomSheet.scrollToEpisode(((SheetGalvanixEpisodesBinding) this.bottomSheet.getBinding()).rvEpisodes, ((Number) ((kotlin.Pair) this.items.get(0)).getFirst()).intValue());
                return;
            case 1:
                GalvaNixInformationBottomSheet.scrollToEpisode(((SheetGalvanixEpisodesBinding) this.bottomSheet.getBinding()).rvEpisodes, ((Number) ((kotlin.Pair) this.items.get(1)).getFirst()).intValue());
                return;
            default:
                GalvaNixInformationBottomSheet.scrollToEpisode(((SheetGalvanixEpisodesBinding) this.bottomSheet.getBinding()).rvEpisodes, ((Number) ((kotlin.Pair) this.items.get(2)).getFirst()).intValue());
                return;
        }
    }
}
