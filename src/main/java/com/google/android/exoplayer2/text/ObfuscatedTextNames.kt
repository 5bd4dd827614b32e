package com.google.android.exoplayer2.text

/** The cue group under its shrunk name (the listeners' q callback). */
typealias e_2 = CueGroup
