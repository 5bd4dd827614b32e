package app.sheets

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.google.firebase.sessions.m0_2

class HomeFragmentCollector(
    private val collectMode: Int,
    private val host: FollowSettingsBottomSheet
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The form FollowSettingsBottomSheet launches, with a suspend lambda's unused completion before the mode. */
    constructor(host: FollowSettingsBottomSheet, completion: kotlin.coroutines.Continuation<*>?, collectMode: Int) : this(collectMode, host)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = collectData()

    suspend fun collectData() {
        // Mode 0 collects directly. Any other mode runs a mode-0 collector inside
        // repeatOnLifecycle, which restarts it on each return to STARTED.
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
