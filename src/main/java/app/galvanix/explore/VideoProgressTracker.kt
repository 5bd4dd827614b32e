package app.galvanix.explore

/**
 * Reports how far a short has been watched: each share of its length (0, 25, 50, 75 and 100
 * percent) once per page. The reported shares are cleared when a new page is logged.
 */
class VideoProgressTracker {
    val pendingRequests = LinkedHashSet<Int>()

    /** position and duration in seconds; report gets the share reached, in percent. */
    fun handleClick(position: Int, duration: Int, report: (Any?) -> Unit) {
        if (duration <= 0) return
        val percent = position * 100 / duration
        for (share in listOf(0, 25, 50, 75, 100)) {
            if (percent >= share && pendingRequests.add(share)) report(share)
        }
    }
}
