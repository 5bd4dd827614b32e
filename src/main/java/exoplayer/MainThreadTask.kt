package exoplayer

/** Reads one value of the player on the main thread: 0 width, 1 height, 2 duration, 3 position. */
class MainThreadTask(private val adapter: ExoPlayerMeasurementAdapter, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> adapter.getWidth()
            1 -> adapter.getHeight()
            2 -> adapter.updateDuration()
            else -> adapter.updatePosition()
        }
    }
}
