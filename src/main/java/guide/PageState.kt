package guide

import com.bumptech.glide.d_2
import a.AppUtils
import app.codeless.ActionState
import app.series.SeriesDetailFragmentData

/**
 * One snapshot of the guide page. event names the latest change, so collectors can act on it
 * without comparing every field.
 */
data class PageState(
    val event: GuideViewModel.GuideEvent,
    val tvGuideApiState: d_2,
    val latestTrailerApiState: ActionState,
    val addUserContentUpdateState: AppUtils,
    val removeContentUpdateState: AppUtils
    // The item the guide opens (OPEN_VIDEO_SCREEN, OPEN_TOPIC_SCREEN); null when none is open.
    , val guideFragmentData: SeriesDetailFragmentData? = null
)
