/*
 * Maps a page position to two strings: the ContentTab constant's plain name, used as a fragment
 * result request key, and that name hashed with salt "data", used as the bundle key.
 */
package selsano.view.features.library.presentation.watchlater;

import text.HashHelper;

public abstract class WatchLaterTabKeys {
    public static final String getTabName(int position) {
        return WatchLaterViewModel.ContentTab.getEntries().get(position).name();
    }

    public static final String getDataKey(int position) {
        return HashHelper.hashWithSalt(WatchLaterViewModel.ContentTab.getEntries().get(position).name(), "data");
    }
}
