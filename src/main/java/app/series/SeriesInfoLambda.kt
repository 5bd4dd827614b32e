package app.series

import app.content.ListType
import app.result2.PlayerPageUiModel
import app.utils.orFalse
import com.bumptech.glide.f_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Two-argument suspend lambda; stateIndex 0 builds the header data, any other value reads the
 * media files.
 */
class SeriesInfoLambda(val source: PlayerPageUiModel,
    completion: Continuation<*>?,
    val stateIndex: Int
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {


    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Copies keep the same source; every stateIndex other than 0 becomes 1, and value is
        // ignored.
        return when (stateIndex) {
            0 -> SeriesInfoLambda(source, completion, 0)
            else -> SeriesInfoLambda(source, completion, 1)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Throws ClassCastException unless p1 is a CoroutineScope and p2 a Continuation.
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as SeriesInfoLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val that = source
        return when (stateIndex) {
            0 -> {
                // A failed resume is rethrown before any work.
                result.getOrThrow()

                // Null data or a null seriesDetail yields null instead of header data.
                if (this.source.data != null) {
                    if (that.data!!.seriesDetail != null) {
                        val detail = that.data!!.seriesDetail!!
                        val day = (detail.properties ?: emptyList())
                            .find { it.ixName == "Day" }?.value
                        val time = (detail.properties ?: emptyList())
                            .find { it.ixName == "Time" }?.value

                        // Falls back to a single season when the property is missing or not a number
                        val seasonCount =
                            (detail.properties ?: emptyList()).find { it.ixName == "SeasonCount" }
                                ?.run {
                                    value?.toIntOrNull() ?: 1
                                }
                        val title = detail.title ?: ""

                        val isSeries = detail.contentType == "SerieContainer"
                        val lastAncestor = (detail.ancestors ?: emptyList()).lastOrNull()

                        // Only the last ancestor counts; no ancestors gives false.
                        val isMovie = lastAncestor
                            ?.let { it.contentType == "MovieContainer" } ?: false
                        val isLatest = detail.pathString?.contains(ListType.LATEST.type)
                            .orFalse()
                        val posterUrl = detail.files?.find { it.metadata?.section == "vr-poster" }?.url ?: ""
                        // A missing day or time is joined as the text null, e.g. day Mon with no
                        // time gives "Mon null".
                        val dayTime = listOf(day, time)
                            .joinToString(separator = " ")
                        val label =
                            (detail.properties ?: emptyList()).find { it.ixName == "Label" }?.value
                        // Exact text match; a missing Label property gives false.
                        val isNewEpisode = label == "YENİ BÖLÜM"
                        val description = detail.description

                        val logoUrl = detail.logo?.run {
                            url
                        } ?: ""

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
                result.getOrThrow()
                val ref = source.data
                ref?.run {
                    val detail = this.seriesDetail
                    detail?.run {
                        val ls = this.mediaFiles
                        // Null when data, seriesDetail or mediaFiles is null; otherwise the result
                        // of f_2.E.
                        ls?.let { f_2.E(it) }
                    }
                }
            }
        }
    }
}
