package l8

/** ExoPlayer's metadata under its shrunk name (the listeners' I callback). */
typealias b_2 = com.google.android.exoplayer2.metadata.Metadata
