/*
 * Pairs the latest page event with the last remove-content response.
 */
package selsano.view.features.library.presentation.userfollow

import a.AppUtils

data class PageState(
    val pageState: UserFollowViewModel.UiEvent,
    val removeContentUpdateState: AppUtils
)
