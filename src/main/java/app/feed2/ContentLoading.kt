package app.feed2

import a.AppUtils

/**
 * A user-content add or remove request that has not answered yet; the screens do nothing with it.
 */
object ContentLoading : AppUtils()
