/*
 * Suspends for 100 ms and then calls lockPortraitFromFullScreen on the fragment; every kind takes
 * this same path. The explore screen launches it in the fragment's lifecycleScope right after
 * opening the player.
 */
package app.galvanix.explore

import selsano.view.features.dshortexplore.presentation.GalvaNixExploreFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedRefreshLambda(
    private val fragment: GalvaNixExploreFragment,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                delay(100L)
                fragment.lockPortraitFromFullScreen()
            }

            1 -> {
                delay(100L)
                fragment.lockPortraitFromFullScreen()
            }

            else -> {
                delay(100L)
                fragment.lockPortraitFromFullScreen()
            }
        }
    }
}
