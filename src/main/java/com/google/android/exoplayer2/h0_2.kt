package com.google.android.exoplayer2

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.continuewatching.ContinueWatchingAdapter
import app.continuewatching.ContinueWatchingFragment2
import app.userfollow.ui.UserFollowFragment2
import selsano.view.features.library.presentation.continuewatching.ContinueWatchingChildFragmentData
import selsano.view.features.library.presentation.continuewatching.ContinueWatchingKeys
import selsano.view.features.library.presentation.userfollow.UserFollowChildFragmentData
import selsano.view.features.library.presentation.userfollow.UserFollowTabKeys

/**
 * Merged fragment-result listener of the library tab pages: the parent sends a tab's lists under
 * the tab's key, and the page at [position] shows them. Kind 2 is a ContinueWatchingFragment2
 * page; any other kind (3) a UserFollowFragment2 page, whose empty state is then refreshed.
 */
class h0_2(private val position: Int, private val fragment: Any, private val kind: Int) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            2 -> {
                val page = fragment as ContinueWatchingFragment2
                result.getParcelable<ContinueWatchingChildFragmentData>(ContinueWatchingKeys.argumentKeyFor(position))?.let {
                    (page.adapterLazy.value as ContinueWatchingAdapter).submitList(it.data)
                }
            }
            else -> {
                val page = fragment as UserFollowFragment2
                result.getParcelable<UserFollowChildFragmentData>(UserFollowTabKeys.getTabKey(position))?.let {
                    page.currentAdapter.submitList(it.currentData)
                    page.archiveAdapter.submitList(it.archivedData)
                }
                page.updateEmptyState()
            }
        }
    }
}
