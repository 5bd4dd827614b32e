package app.feed2

import a.AppUtils

/**
 * The idle user-content update state: no add or remove request has answered yet. The view models
 * start their add / remove slots with it (DEFAULT, defaultConfig, instance and INITIAL_STATUS are
 * the names their Java code reads).
 */
object ContinueWatchingConfig : AppUtils() {
    @JvmField
    val DEFAULT: ContinueWatchingConfig = this

    @JvmField
    val defaultConfig: ContinueWatchingConfig = this

    @JvmField
    val instance: ContinueWatchingConfig = this

    @JvmField
    val INITIAL_STATUS: ContinueWatchingConfig = this
}
