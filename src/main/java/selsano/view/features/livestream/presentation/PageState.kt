/*
 * Immutable page snapshot: the latest event, the guide-load state, and the add/remove content
 * results.
 */
package selsano.view.features.livestream.presentation

import com.bumptech.glide.d_2
import a.AppUtils
import selsano.view.features.livestream.presentation.LivestreamViewModel.Event

data class PageState(
    val event: Event,
    val livestreamApiState: d_2,
    val addUserContentUpdateState: AppUtils,
    val removeContentUpdateState: AppUtils,
)
