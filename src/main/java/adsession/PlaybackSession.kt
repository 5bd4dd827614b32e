package adsession

import session.PlaybackSession as FenbenixPlaybackSession

/** The Fenbenix ad session under the name app.ui.events.ClickListener imports it by. */
typealias PlaybackSession = FenbenixPlaybackSession
