package com.google.android.exoplayer2.video

/** The video size under its shrunk name (the listeners' D callback). */
typealias c0_2 = VideoSize
