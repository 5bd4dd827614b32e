package ui.seriessummary

/**
 * The series summary's generated injector: the fragment component SeriesSummaryFragment asks for
 * on attach (it injects nothing).
 */
interface SeriesSummaryComponent
