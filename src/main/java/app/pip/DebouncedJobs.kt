package app.pip

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object DebouncedJobs {
    @JvmField
    var job: Job? = null

    /**
     * Runs action on scope after debounceMillis. restart true cancels and replaces a still-running
     * job; false drops this call instead. Only the newest job is kept in the shared field, so later
     * calls see and manage it. (The timeout the job also got, 1000 or 5000 ms, was handed to a job
     * body that is not in the tree.)
     */
    fun launchDebounced(
        scope: CoroutineScope = CoroutineScope(Dispatchers.Main),
        debounceMillis: Long = 300,
        restart: Boolean = true,
        action: suspend () -> Unit,
    ) {
        val currentJob = job
        if (currentJob != null && currentJob.isActive) {
            if (!restart) {
                return
            }
            currentJob.cancel(null)
            job = null
        }
        job = scope.launch {
            delay(debounceMillis)
            action()
        }
    }
}
