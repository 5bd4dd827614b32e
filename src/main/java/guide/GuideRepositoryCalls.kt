package guide

import app.callbacks.AppLogger
import app.callbacks.SavedState
import app.repository.MultiSourceRepository
import app.uimodel.EPGUiModel
import app.uimodel.GuideUiModel
import app.uimodel.ItemUiModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The guide's repository calls as GuideFetchAction makes them. The guide repository (SavedState
 * kind 3) and the content repository (AppLogger kind 3) both hold the guide data source.
 */
suspend fun SavedState.fetchGuide(): Any =
    (value as MultiSourceRepository).getTvGuide(MutableStateFlow<Any?>(null), true, "GuideFragment", false)

/** The latest trailer of a show, looked up by the show's system name (ixName). */
suspend fun AppLogger.getTrailerById(ixName: String, screenName: String): Any =
    (delegate as MultiSourceRepository).getLatestTrailer(MutableStateFlow<Any?>(null), ixName, screenName, false)

/** The system names (ixName) of every guide item, day by day in the guide's order. */
fun AppLogger.mapGuideSystemName(guide: GuideUiModel): List<String> =
    guide.data?.epg.orEmpty().flatMap { (it as EPGUiModel).items.orEmpty() }.mapNotNull { (it as ItemUiModel).ixName }

/** The id of the guide's first day: the guide page's title. */
val List<Any?>.streamId: String?
    get() = (firstOrNull() as? EPGUiModel)?.id
