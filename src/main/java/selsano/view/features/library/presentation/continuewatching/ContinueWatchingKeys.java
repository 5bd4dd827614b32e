/*
 * Turns a tab index into keys for passing data to child pages. tabNameFor gives the
 * ContinueWatchingTab name at that index, and argumentKeyFor passes that name and "data" to
 * HashHelper.concatSuffix. An index outside the tab entries throws.
 */
package selsano.view.features.library.presentation.continuewatching;

import text.HashHelper;

public abstract class ContinueWatchingKeys {
    public static final String argumentKeyFor(int i) {
        return HashHelper.concatSuffix(((ContinueWatchingViewModel.ContinueWatchingTab) ContinueWatchingViewModel.ContinueWatchingTab.getEntries().get(i)).name(), "data");
    }

    public static final String tabNameFor(int i) {
        return ((ContinueWatchingViewModel.ContinueWatchingTab) ContinueWatchingViewModel.ContinueWatchingTab.getEntries().get(i)).name();
    }
}
