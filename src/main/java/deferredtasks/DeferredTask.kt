package deferredtasks

/** A task posted to run later (SwitchRunnable kind 11 runs it). */
interface DeferredTask {
    fun perform()
}
