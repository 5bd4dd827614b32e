/*
 * Handles clicks on the livestream screen, with the constructor's kind picking one of four actions
 * against the shared LivestreamFragment: follow (0), share (1), open the guide (2), or open the
 * current series detail (any other value). One instance serves exactly one action, so a separate
 * listener is created for each kind. The actions read the fragment's viewModel, stream title and
 * URL, and analytics helper at click time rather than when the listener is built.
 */
package app.livestream.actions

import android.content.Intent
import android.os.Bundle
import android.view.View
import guide.GuideFragmentData
import selsano.view.R
import selsano.view.features.livestream.presentation.LivestreamFragment
import selsano.view.utils.extensions.navController
import app.register.RegisterBottomSheet
import app.sections.ListFilter

class LivestreamClickListener(
    private val fragment: LivestreamFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Following requires a logged-in user; a guest instead gets the registration
                // sheet, whose action is LivestreamNavigationAction kind 2.
                val isLoginUser = fragment.viewModel.preferencesStorage.isLoggedIn()
                if (!isLoginUser) {
                    val clickListener = LivestreamNavigationAction(fragment, 2)
                    val registrationBottomSheet = RegisterBottomSheet(clickListener)
                    registrationBottomSheet.show(
                        fragment.parentFragmentManager,
                        "RegisterBottomSheet"
                    )
                } else {
                    // When the fragment has no stream title yet, the click does nothing.
                    fragment.streamTitle?.let {
                        fragment.viewModel.toggleContent(ListFilter.FOLLOWS, it)
                    }
                }
            }

            1 -> {
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    // The shared text is this fixed link; streamUrl only goes to analytics.
                    putExtra(Intent.EXTRA_TEXT, "https://www.broadcaster.example/canli-yayin")
                    type = "text/plain"
                }
                // The safe call skips the analytics event when the helper is null, and the share
                // still opens.
                fragment.firebaseAnalyticsHelper?.logShare(
                    fragment.streamTitle,
                    fragment.streamUrl, null
                )
                val shareIntent = Intent.createChooser(sendIntent, null)
                fragment.startActivity(shareIntent)
            }

            2 -> {
                // The guide destination gets GuideFragmentData(true) as a Parcelable under the key
                // "data".
                val data = GuideFragmentData(true)
                val bundle = Bundle()
                bundle.putParcelable("data", data)
                val navController = navController(fragment)
                navController.navigate(R.id.guideFragment, bundle, null)
            }

            else -> {
                // Without a current ID, the click is ignored.
                fragment.viewModel.currentId?.let {
                    fragment.openSeriesDetail(
                        it
                    )
                }
            }
        }
    }
}
