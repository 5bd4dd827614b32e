package detailhost

/** The player's detail host (its content-detail tabs open their pages through its navigation). */
typealias DetailHostFragment = app.videoplayer.VideoContentDetailFragment

typealias DetailPage = app.videoplayer.PlayerTab
