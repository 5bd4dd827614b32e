/*
 * Pairs the current load phase with the latest content-removal state.
 */
package app.library

import a.AppUtils

data class PageState(
    val pageState: LibraryViewModel.LoadPhase,
    @JvmField val removeContentUpdateState: AppUtils
)
