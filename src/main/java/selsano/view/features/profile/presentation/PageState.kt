/*
 * Immutable snapshot of the profile screen: the last event plus one API state per request. The
 * fetch functions replace it through copy.
 */
package selsano.view.features.profile.presentation

import states.BaseState
import app.util.common.CommonUtils
import selsano.view.utils.extensions.DrawableExtensions

data class PageState(
    val event: ProfileViewModel.ProfileState,
    val getProfileListApiState: CommonUtils,
    val userInfoApiState: DrawableExtensions,
    val getUserImageApiState: BaseState
)
