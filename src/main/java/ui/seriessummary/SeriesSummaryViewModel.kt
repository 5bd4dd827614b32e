package ui.seriessummary

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * View model of the series summary screen. The summary comes in the fragment's arguments; the
 * model keeps only what the user did last (a link of the summary text, or a ViewState click).
 */
class SeriesSummaryViewModel : ViewModel() {
    val state = MutableStateFlow<Any?>(null)

    fun dispatchState(event: Any) {
        state.value = event
    }
}
