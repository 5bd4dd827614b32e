package app.userfollow.ui

import app.listing.WatchLaterAdapter
import app.sections.ListFilter

/**
 * The lazy initializer of UserFollowFragment2's two lists (kind 0 the current shows, 1 the
 * archived ones). Both are rows of followed items, so a row tap unfollows through the FOLLOWS list.
 */
class AdapterProvider(private val fragment: UserFollowFragment2, private val kind: Int) : () -> WatchLaterAdapter {
    override fun invoke() = WatchLaterAdapter(fragment, ListFilter.FOLLOWS)
}
