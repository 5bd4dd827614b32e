/*
 * Waits a fixed time, then starts a follow-up coroutine in the fragment's view lifecycle scope, so
 * that work is cancelled once the fragment's view is destroyed.
 */
package app.series

import androidx.lifecycle.lifecycleScope
import com.obsalio.s_2
import selsano.view.features.seriesdetail.presentation.SeriesDetailFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SeriesDetailDelayCoroutine(
    private val fragment: SeriesDetailFragment,
    completion: Continuation<*>?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Any nonzero variant waits 10000 ms, and variant 0 waits 5000 ms.
        delay(if (variant != 0) 10000L else 5000L)
        // After the delay, start the follow-up task on the fragment's view lifecycle
        fragment.viewLifecycleOwner.lifecycleScope.launch(
            block = s_2(fragment, null, 3) as suspend CoroutineScope.() -> Unit
        )
    }
}
