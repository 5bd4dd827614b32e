/*
 * Loads the TV guide into GuideViewModel. It marks the page loading, awaits the guide fetch,
 * stores the guide and maps system names on Dispatchers.Default, then requests trailers in
 * parallel. Because fetch() suspends on each step, PAGE_LOADED is set only after every trailer
 * request has finished.
 */
package guide

import com.bumptech.glide.c_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import app.uimodel.GuideUiModel
import result.Success

class GuideFetchAction(
    private val viewModel: GuideViewModel,
    private val coroutineScope: CoroutineScope
) {
    suspend fun fetch() {
        viewModel.setPageEvent(GuideViewModel.GuideEvent.PAGE_LOADING)
        val deferredGuide = coroutineScope.async {
            viewModel.tvGuideRepository.fetchGuide()
        }

        val guideResult = deferredGuide.await()

        // A non-Success result sets PAGE_ERROR and stops before any state is written.
        if (guideResult !is Success) viewModel.setPageEvent(GuideViewModel.GuideEvent.PAGE_ERROR)
        if (guideResult !is Success) return
        val guideData = guideResult.data as GuideUiModel?
        viewModel.title = guideData?.data?.epg?.streamId.orEmpty()
        // A Success with null data leaves title empty and the event at PAGE_LOADING.
        if (guideData == null) return
        viewModel.setGuide(guideData)

        withContext(Dispatchers.Default) {
            viewModel.contentRepository.mapGuideSystemName(guideData)
        }

        val screenName = "GuideFragment"
        // Reads the rows setGuide just wrote; only rows whose trailerUrl passes c_2.u get a
        // request, each tagged with screenName.
        val trailerDeferredList = viewModel.channelListFlow
            .value
            .filter { viewData ->
                c_2.u(viewData.trailerUrl)
            }
            .map { viewData ->
                coroutineScope.async {
                    viewModel.contentRepository.getTrailerById(
                        viewData.trailerUrl!!,
                        screenName
                    )
                }
            }
        trailerDeferredList.awaitAll()
        // TV_GUIDE_RESPONSE_RECEIVED is replaced at once by PAGE_LOADED; since StateFlow keeps
        // only the latest value, a slow collector may see only PAGE_LOADED.
        viewModel.pageStateMutable.value = viewModel.pageStateMutable.value.copy(
            event = GuideViewModel.GuideEvent.TV_GUIDE_RESPONSE_RECEIVED
        )
        viewModel.setPageEvent(GuideViewModel.GuideEvent.PAGE_LOADED)
    }
}
