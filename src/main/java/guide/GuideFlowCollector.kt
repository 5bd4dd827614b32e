package guide

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import selsano.view.features.guide.presentation.GuideFragment

/**
 * The guide's day work, launched in the fragment's view scope. With a day index (a day tap) the
 * tapped day becomes the selected one; without one (kind 3) the selected day's programs are shown
 * each time the program list or the selected day changes (GuideDataCollector kind 1).
 */
class GuideFlowCollector private constructor(
    val fragment: GuideFragment,
    val dayIndex: Int?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    /** A day tap (GuideFragmentHandler kind 0), with a suspend lambda's unused completion last. */
    constructor(fragment: GuideFragment, dayIndex: Int, completion: kotlin.coroutines.Continuation<*>?) :
        this(fragment, dayIndex, 0)

    /** The programs of the selected day (GuideDataCollector kind 0 starts it with kind 3). */
    constructor(fragment: GuideFragment, completion: kotlin.coroutines.Continuation<*>?, kind: Int) :
        this(fragment, null as Int?, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.getViewModel()
        if (dayIndex != null) {
            viewModel.selectedDayIndex.value = dayIndex
        } else {
            combine(viewModel.channelListFlow, viewModel.selectedDayIndex) { programs, day -> Pair(programs, day) }
                .collect(GuideDataCollector(fragment, 1))
        }
    }
}
