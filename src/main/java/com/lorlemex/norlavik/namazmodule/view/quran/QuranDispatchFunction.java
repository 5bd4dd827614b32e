/*
 * A Function1 serving two callbacks, with the constructor used deciding which one. The (position,
 * view holder, adapter) constructor sets kind 0 and passes a Map to
 * MushafPageAdapter.onPageResources. The (list, position, bottom sheet) constructor sets kind 1
 * and passes an EpisodeItemViewData to GalvaNixInformationBottomSheet's episode handler. Both
 * paths return Unit.
 */
package com.lorlemex.norlavik.namazmodule.view.quran;

import java.util.List;
import java.util.Map;

import selsano.view.common.components.feature.GalvaNixInformationBottomSheet;
import selsano.view.common.components.feature.EpisodeItemViewData;

import kotlin.jvm.functions.Function1;
public final class QuranDispatchFunction implements Function1 {
    public final int kind;
    /**
     * Holds the ViewHolder for kind 0 and the List for kind 1.
     */
    public final Object first;
    /**
     * Holds the MushafPageAdapter for kind 0 and the bottom sheet for kind 1.
     */
    public final Object second;
    public final int position;

    public QuranDispatchFunction(int position, MushafPageAdapter.ViewHolder itemViewHolder, MushafPageAdapter adapter) {
        this.kind = 0;
        this.position = position;
        this.first = itemViewHolder;
        this.second = adapter;
    }

    @Override
    public final Object invoke(Object model) {
        switch (kind) {
            case 0: {
                Map map = (Map) model;
                MushafPageAdapter.ViewHolder itemViewHolder = (MushafPageAdapter.ViewHolder) first;
                MushafPageAdapter mushafPageAdapter = (MushafPageAdapter) second;
                mushafPageAdapter.onPageResources(this.position, itemViewHolder, map);
                return kotlin.Unit.INSTANCE;
            }
            // Any kind other than 0; only the second constructor sets one.
            default: {
                List list = (List) first;
                GalvaNixInformationBottomSheet bottomSheet = (GalvaNixInformationBottomSheet) second;
                EpisodeItemViewData episode = (EpisodeItemViewData) model;
                GalvaNixInformationBottomSheet.Companion.handleEpisodeClick(list, position, bottomSheet, episode);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    public QuranDispatchFunction(List list, int position, GalvaNixInformationBottomSheet bottomSheet) {
        this.kind = 1;
        this.first = list;
        this.position = position;
        this.second = bottomSheet;
    }
}
