package ui.seriessummary

/** What the user did on the series summary screen. */
sealed class ViewState {
    sealed class Click : ViewState() {
        /** A tap on the cover: play the series the summary belongs to. */
        data class PlaySeries(val data: ShowSummaryData) : Click()
    }
}
