package app.videoplayer

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import app.callbacks.DataCallback
import app.register.RegisterBottomSheet
import app.sections.ListFilter
import app.series.SeriesDetailFragmentData
import selsano.view.R
import selsano.view.utils.extensions.navController

class ContentActionClickListener(private val fragment: VideoContentDetailFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // 0 follows, 1 saves, 2 shares, 3 and 4 toggle expansion, and any other index opens series
        // detail.
        when (index) {
            0 -> {
                // Logged-out users get the register sheet instead. A null contentId makes a
                // logged-in click do nothing.
                if (!fragment.viewModel.sessionManager.isLoggedIn()) {
                    val bottomSheet = RegisterBottomSheet(DataCallback(fragment, 2))
                    bottomSheet.show(fragment.parentFragmentManager, "RegisterBottomSheet")
                } else {
                    fragment.contentId?.let { fragment.viewModel.updateList(ListFilter.FOLLOWS, it) }
                }
            }
            1 -> {
                if (!fragment.viewModel.sessionManager.isLoggedIn()) {
                    val bottomSheet = RegisterBottomSheet(DataCallback(fragment, 2))
                    bottomSheet.show(fragment.parentFragmentManager, "RegisterBottomSheet")
                } else {
                    fragment.videoId?.let { fragment.viewModel.updateList(ListFilter.SAVED, it) }
                }
            }
            2 -> {
                // With no path there is nothing to share, so the click is ignored.
                val path = fragment.videoPath ?: return
                val shareUrl = "https://www.broadcaster.example$path"
                val videoId = fragment.videoId
                val videoPath = fragment.videoPath
                val fromPage = fragment.videoData?.fromPage
                val intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, shareUrl)
                    type = "text/plain"
                }
                val chooser = Intent.createChooser(intent, null)
                // If no app can handle the chooser, nothing is started and no analytics call is
                // made.
                val activities = fragment.requireContext().packageManager.queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY)
                if (activities.isNotEmpty()) {
                    fragment.startActivity(chooser)
                    // Analytics are only sent once the helper has been injected
                    val analyticsHelper = try {
                        fragment.firebaseAnalyticsHelper
                    } catch (e: UninitializedPropertyAccessException) {
                        null
                    }
                    analyticsHelper?.i(videoId, videoPath, fromPage)
                }
            }
            3, 4 -> {
                if (fragment.isExpanded) {
                    fragment.collapse()
                } else {
                    fragment.expand()
                }
            }
            else -> {
                // Falls back to an empty path when videoData is null.
                val seriesPath = fragment.videoData?.relativePath() ?: ""
                val bundle = Bundle()
                bundle.putParcelable("data", SeriesDetailFragmentData(seriesPath, false))
                fragment.navController().navigate(R.id.seriesDetailFragment, bundle, null)
            }
        }
    }
}
