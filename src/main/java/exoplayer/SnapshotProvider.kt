package exoplayer

/** The player behind a measurement adapter; kind 0 is Dailymotion, any other kind the ExoPlayer adapter. */
class SnapshotProvider(@JvmField val adapter: Any, @JvmField val kind: Int)
