/*
 * Suspend function that reads a player page model and, by stateIndex, either builds header data
 * for a series detail screen or hands its media files to f_2.E. Index 0 gathers title, poster,
 * logo, schedule, flags and season count from the series properties and files. Both paths return
 * null when data or its series is missing.
 */
package app.series

import app.content.ListType
import app.result2.PlayerPageUiModel
import com.bumptech.glide.f_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SeriesInfoLambda(val source: PlayerPageUiModel,
    completion: Continuation<*>?,
    val stateIndex: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val that = source
        // Any stateIndex other than 0 takes the media-files path.
        return when (stateIndex) {
            0 -> {
                // Null data or a null series yields null instead of header data.
                if (this.source.data != null) {
                    if (that.data!!.series != null) {
                        val detail = that.data!!.series!!
                        // Properties are matched by ixName, and a missing list counts as empty, so
                        // each lookup then yields null.
                        val day = (detail.properties ?: emptyList())
                            .find { it.ixName == "Day" }?.value
                        val time = (detail.properties ?: emptyList())
                            .find { it.ixName == "Time" }?.value

                        // Falls back to a single season when the property is missing or not a number
                        val seasonCount =
                            (detail.properties ?: emptyList()).find { it.ixName == "SeasonCount" }
                                ?.run {
                                    // For example, "3" gives 3 and "x" gives 1, while a missing
                                    // property leaves null here, which becomes 1 when the data is
                                    // built.
                                    value?.toIntOrNull() ?: 1
                                }
                        val title = detail.title ?: ""

                        val isSeries = detail.contentType == "SerieContainer"
                        val lastAncestor = (detail.ancestors ?: emptyList()).lastOrNull()

                        // Only the last ancestor decides isMovie, and no ancestors means false.
                        val isMovie = lastAncestor
                            ?.let { it.contentType == "MovieContainer" } ?: false
                        // True only when pathString exists and contains the LATEST type string.
                        val isLatest = detail.pathString?.contains(ListType.LATEST.type) == true
                        // First file whose metadata section is vr-poster, else an empty string.
                        val posterUrl = detail.files?.find { it.metadata?.section == "vr-poster" }?.url ?: ""
                        // Null parts print as "null", so day "Mon" with no time gives "Mon null".
                        val dayTime = listOf(day, time)
                            .joinToString(separator = " ")
                        val label =
                            (detail.properties ?: emptyList()).find { it.ixName == "Label" }?.value
                        // Exact match only; a missing or different label gives false.
                        val isNewEpisode = label == "YENİ BÖLÜM"
                        val description = detail.description

                        val logoUrl = detail.logo?.run {
                            url
                        } ?: ""

                        // Arguments are positional, so their order must match the constructor.
                        SeriesDetailFragmentUiData(
                            title,
                            posterUrl,
                            logoUrl,
                            dayTime,
                            isNewEpisode,
                            isSeries,
                            isMovie,
                            isLatest,
                            description,
                            seasonCount ?: 1
                        )
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            else -> {
                val ref = source.data
                ref?.run {
                    val detail = this.series
                    detail?.run {
                        val ls = this.mediaFiles
                        // Null when data, series or mediaFiles is null; otherwise the result
                        // of f_2.E.
                        ls?.let { f_2.E(it) }
                    }
                }
            }
        }
    }
}
