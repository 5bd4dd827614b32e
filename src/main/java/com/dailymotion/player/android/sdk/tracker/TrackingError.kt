package com.dailymotion.player.android.sdk.tracker

/**
 * Failure to send Tracking events
 */
data class TrackingError(val message: String?, val errorCode: Int? = null) {

    /**
     * Prints as Error(...); errorCode stays null when no HTTP or collector code applies.
     */
    override fun toString(): String = "Error(message=$message, errorCode=$errorCode)"
}
