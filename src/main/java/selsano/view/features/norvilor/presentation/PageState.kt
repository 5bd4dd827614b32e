package selsano.view.features.norvilor.presentation

import android.content.Intent
import state.ContentUpdateState
import app.result.CoroutineResults

/**
 * Immutable screen snapshot, changed through copy so untouched fields carry over.
 */
data class PageState(
    val pageState: NorviLorViewModel.ViewEvent,
    val dynamicFilterApiState: CoroutineResults,
    val removeContentUpdateState: ContentUpdateState<Intent>,
    val addUserContentUpdateState: ContentUpdateState<Intent>
)
