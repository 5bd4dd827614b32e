package app.shorts.model

import app.series.MiscUtils

/**
 * The applications page before an answer: the state the list starts with and shows while loading.
 */
object LoadingState : MiscUtils()
