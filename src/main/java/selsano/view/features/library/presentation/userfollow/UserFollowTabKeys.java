/*
 * Builds a per-tab key by hashing the TabType name at the given position with salt "data".
 */
package selsano.view.features.library.presentation.userfollow;

import text.HashHelper;

public abstract class UserFollowTabKeys {
    public static final String getTabKey(int position) {
        return HashHelper.hashWithSalt(UserFollowViewModel.TabType.getEntries().get(position).name(), "data");
    }
}
