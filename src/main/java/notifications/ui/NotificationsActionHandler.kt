/*
 * Reacts to each PageState for the notifications screen: the initial state starts a fetch, and a
 * received response either hands an error to the fragment or fills the list. The fragment supplies
 * the view model, binding, navigation controller and activity, while the handler keeps no state of
 * its own. Tapping a list item sends it either to the video player, for a fixed set of section
 * name and content type pairs, or to a destination chosen by content type alone.
 */
package notifications.ui

import adapter.NotificationsAdapter
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import android.widget.Toast
import selsano.view.R
import selsano.view.common.components.feature.ContentType
import selsano.view.features.notifications.presentation.NotificationsFragment
import selsano.view.features.notifications.presentation.NotificationsViewModel
import selsano.view.features.notifications.presentation.PageState
import selsano.view.features.notifications.presentation.fetchNotifications
import selsano.view.utils.extensions.navController
import kotlinx.coroutines.launch
import notification.ui.ErrorState
import notification.ui.InitialState
import notification.ui.Success
import app.videoplayer.VideoPlayerFragmentData

/**
 * Implemented as a function from PageState to Unit, so an instance can be passed directly as a
 * state observer callback.
 */
class NotificationsActionHandler(
   private val fragment: NotificationsFragment
) : Function1<PageState, Unit> {

    override fun invoke(state: PageState) {
        when (state.event) {
            NotificationsViewModel.NotificationScreenState.INITIAL -> {
                val viewModel = fragment.getViewModel()
                // Launched in viewModelScope, so the fetch is cancelled when the view model is
                // cleared rather than when this handler goes away.
                viewModel.viewModelScope.launch { viewModel.fetchNotifications() }
            }

            NotificationsViewModel.NotificationScreenState.NOTIFICATION_RESPONSE_RECEIVED -> {
                when (val actionState = state.notificationList) {
                    is ErrorState -> fragment.handleEvent(actionState.error)

                    is InitialState -> Unit
                    is Success -> {
                        // A Success without a uiModel returns early and leaves the views as they
                        // were.
                        val uiModel = actionState.uiModel ?: return
                        val notifications = uiModel.mappingData
                        // When the binding is null, nothing is updated.
                        fragment.binding?.apply {
                            // A non-empty list shows the RecyclerView and hides the empty-state
                            // layout; an empty list does the reverse.
                            if (notifications.isNotEmpty()) {
                                llEmptyNotification.visibility = View.GONE
                                rvNotification.visibility = View.VISIBLE
                                // A new adapter is built on each Success, replacing the old one
                                // instead of updating its data.
                                rvNotification.adapter =
                                    NotificationsAdapter(
                                        notifications
                                    ) { detailItem ->
                                        val name = detailItem.ancestorLastItemIxName
                                        // Example: section fragmanlar with type Trailer opens the
                                        // player, but section bolumler with type Clip matches no
                                        // pair and falls to the content-type branch, where Clip
                                        // has no case and the tap does nothing.
                                        val url = detailItem.url
                                        val type = detailItem.contentType
                                        // Video items of a known section open in the player; the rest navigate by content type.
                                        if (name == "bolumler" && type == ContentType.Episode ||
                                            name == "bolumler" && type == ContentType.TVShow ||
                                            name == "fragmanlar" && type == ContentType.Clip ||
                                            name == "fragmanlar" && type == ContentType.Trailer ||
                                            name == "d-shorts" && type == ContentType.Clip ||
                                            name == "ozetler" && type == ContentType.Content ||
                                            name == "ozel-klipler" && type == ContentType.Clip
                                        ) {
                                            // A video item with a null or empty url shows a short
                                            // toast instead of navigating.
                                            if (url.isNullOrEmpty()) {
                                                Toast.makeText(fragment.requireContext(), "Content url not found!", Toast.LENGTH_SHORT).show()
                                            } else {
                                                // The player reads its VideoPlayerFragmentData under "data".
                                                fragment.navController().navigate(
                                                    R.id.videoPlayerFragment,
                                                    bundleOf("data" to VideoPlayerFragmentData(
                                                        url = url,
                                                        duration = 0L,
                                                        fromPage = "Notifications"
                                                    )),
                                                    null
                                                )
                                            }
                                        } else {
                                            // Here the url is passed along unchanged, and any
                                            // content type without a case falls into else and does
                                            // nothing.
                                            when (type) {
                                                ContentType.PhotoGallery -> fragment.navController().navigate(
                                                    R.id.action_notificationsFragment_to_photoGalleryDetailFragment,
                                                    bundleOf(
                                                        "url" to url
                                                    ),
                                                    null
                                                )

                                                // Articles open the news detail screen, which
                                                // receives the item's url under the url key.
                                                ContentType.Article -> fragment.navController().navigate(
                                                    R.id.action_notificationsFragment_to_newsDetailFragment,
                                                    bundleOf(
                                                        "url" to url
                                                    ),
                                                    null
                                                )

                                                // When mainActivity is null, the tap has no effect.
                                                ContentType.Live -> {
                                                    fragment.mainActivity?.openLiveBroadcast()
                                                }

                                                // Page items ignore the url and always go to the
                                                // home destination.
                                                ContentType.Page -> fragment.navController()
                                                    .navigate(R.id.homeFragment, null, null)

                                                // The item's url is treated as a path and appended
                                                // to a fixed site prefix before opening in the
                                                // in-app view.
                                                ContentType.Form -> fragment.navController().navigate(
                                                    R.id.action_notificationFragment_to_inAppViewFragment,
                                                    bundleOf("url" to "https://www.broadcaster.example" + url),
                                                    null
                                                )

                                                else -> Unit
                                            }
                                        }
                                    }
                            } else {
                                // An empty list also leaves the RecyclerView's previous adapter in
                                // place, only hidden.
                                llEmptyNotification.visibility = View.VISIBLE
                                rvNotification.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
    }
}
