package app.model2

import app.videoplayer.CoroutineUtils

/**
 * The content-data API state once an answer arrived; data is the mapped answer.
 */
data class UiSuccess(val data: Any?) : CoroutineUtils()
