/*
 * Bundles the watch-later page status with the latest content-removal result.
 */
package selsano.view.features.library.presentation.watchlater

import a.AppUtils

internal data class PageState(
    val pageState: WatchLaterViewModel.PageStatus,
    val removeContentUpdateState: AppUtils,
)
