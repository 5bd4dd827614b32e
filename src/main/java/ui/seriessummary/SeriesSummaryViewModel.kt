package ui.seriessummary

import androidx.lifecycle.ViewModel

/**
 * View model of the series summary screen. The summary comes in the fragment's arguments, so it
 * holds no state.
 */
class SeriesSummaryViewModel : ViewModel()
