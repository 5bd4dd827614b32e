/*
 * Collects the host sheet's initial state flow into a collector built from the host, either
 * directly or tied to the host's view lifecycle.
 */
package app.sheets

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.google.firebase.sessions.m0_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class HomeFragmentCollector(
    private val collectMode: Int,
    private val host: FollowSettingsBottomSheet
) : suspend (CoroutineScope) -> Unit {
    /** The form FollowSettingsBottomSheet launches it in; the continuation is unused. */
    constructor(
        host: FollowSettingsBottomSheet,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
        collectMode: Int,
    ) : this(collectMode, host)

    override suspend fun invoke(scope: CoroutineScope) = collectData()

    suspend fun collectData() {
        // Mode 0 collects directly until the calling coroutine is cancelled; any other value
        // starts a mode-0 collection each time the view reaches STARTED and cancels it when the
        // view drops below STARTED.
        if (collectMode == 0) {
            host.getData().initialStateFlow.collect(
                m0_2(host, 6)
            )
        } else {
            host.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collect the state while the view is at least started
                HomeFragmentCollector(0, host).collectData()
            }
        }
    }
}
