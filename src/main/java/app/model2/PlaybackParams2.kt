/*
 * Navigation parameters for playback, where most fields default to null when left out.
 */
package app.model2

import app.sections.ListFilter
import navigation.NavParams

/**
 * contentId, contentType and screenName have no default, so every caller must pass them, and
 * contentId may be passed as null.
 */
data class PlaybackParams2(

    val userName: String? = null,
    val contentId: String?,
    val extID: String? = null,
    val partNumber: Int? = null,
   val duration : Int? = null,
    val episodeId: Int? = null,
    val lastWatchedTime:Int? = null,
    val isCompleted: Boolean? = null,
    val contentType: ListFilter,
    val screenName:String
): NavParams
