package com.dailymotion.player.android.sdk.tracker

/**
 * State of one post to the collector.
 */
class RequestState
