package app.model2

import app.videoplayer.CoroutineUtils

/**
 * The home page's content data as the data source returned it.
 */
data class LoadSuccessState(val data: Any?) : CoroutineUtils()
