/*
 * One snapshot of the screen: its current event, the filter-load result and two content-update
 * states, replaced through copy.
 */
package selsano.view.features.norvilor.presentation

import a.AppUtils
import app.result.CoroutineResults

data class PageState(
    val pageState: NorviLorViewModel.ViewEvent,
    val dynamicFilterApiState: CoroutineResults,
    val removeContentUpdateState: AppUtils,
    val addUserContentUpdateState: AppUtils
)
