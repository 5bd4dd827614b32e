/*
 * Routes clicks from the video detail page's action views, with the index given at construction
 * choosing the action. The actions are: follow or save the series through the view model's list
 * toggle, share the page link, expand or collapse the description, or open the series detail
 * screen. Follow and save need a logged-in user; otherwise a register sheet is shown. Each branch
 * reads the fragment's state at click time, so when the data it needs is missing, the click ends
 * without effect.
 */
package app.videoplayer

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import app.home.mapper.HomeMappers
import app.register.RegisterBottomSheet
import app.sections.ListFilter
import app.series.SeriesDetailFragmentData
import selsano.view.R
import selsano.view.utils.extensions.navController

class ContentActionClickListener(private val fragment: VideoContentDetailFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> {
                // Logged-out users get the register sheet instead, whose register button goes to
                // login. A null follow slug makes a logged-in click do nothing.
                if (!fragment.getViewModel().userStore.isLoggedIn()) {
                    val bottomSheet = RegisterBottomSheet { with(HomeMappers) { fragment.navigateToLoginFromFragment() } }
                    bottomSheet.show(fragment.parentFragmentManager, "RegisterBottomSheet")
                } else {
                    fragment.followSlug?.let { fragment.getViewModel().toggleListMembership(ListFilter.FOLLOWS, it) }
                }
            }
            1 -> {
                if (!fragment.getViewModel().userStore.isLoggedIn()) {
                    val bottomSheet = RegisterBottomSheet { with(HomeMappers) { fragment.navigateToLoginFromFragment() } }
                    bottomSheet.show(fragment.parentFragmentManager, "RegisterBottomSheet")
                } else {
                    // Saving keys the list entry by the series id, so a video without a loaded
                    // series makes the click do nothing.
                    fragment.video?.data?.series?.id?.let { fragment.getViewModel().toggleListMembership(ListFilter.SAVED, it) }
                }
            }
            2 -> {
                // With no url in the args, the share click ends here before any intent is built;
                // the url is a path that gets appended to the fixed site host.
                val path = fragment.args?.url ?: return
                val shareUrl = "https://www.broadcaster.example$path"
                val videoId = fragment.video?.data?.series?.id
                val videoTitle = fragment.video?.data?.series?.title
                val fromPage = fragment.args?.fromPage
                val intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, shareUrl)
                    type = "text/plain"
                }
                val chooser = Intent.createChooser(intent, null)
                // Resolving the chooser first means the share is started, and logged, only when
                // some activity can take it.
                val activities = fragment.requireContext().packageManager.queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY)
                if (activities.isNotEmpty()) {
                    fragment.startActivity(chooser)
                    // Analytics are only sent once the helper has been injected
                    val analyticsHelper = try {
                        fragment.firebaseAnalyticsHelper
                    } catch (e: UninitializedPropertyAccessException) {
                        null
                    }
                    analyticsHelper?.logShare(videoId, videoTitle, fromPage)
                }
            }
            // Two views share this toggle, so clicking either one flips the description between
            // its expanded and collapsed state.
            3, 4 -> {
                if (fragment.isDescriptionExpanded) {
                    fragment.collapseDescription()
                } else {
                    fragment.expandDescription()
                }
            }
            else -> {
                // Opens series detail with the first path segment of the args url, for example
                // "/show-a" from "/show-a/ep-2"; missing args give an empty path.
                val seriesPath = fragment.args?.relativePath() ?: ""
                val bundle = Bundle()
                bundle.putParcelable("data", SeriesDetailFragmentData(seriesPath, false))
                fragment.navController().navigate(R.id.seriesDetailFragment, bundle, null)
            }
        }
    }
}
