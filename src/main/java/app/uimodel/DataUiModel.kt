/*
 * Groups the EPG entries, live stream and broadcast stream; any may be null.
 */
package app.uimodel

data class DataUiModel(
    val epg: List<Any?>?,
    val livestream: LiveStreamUiModel?,
    val broadCastStream: BroadCastStreamUiModel?
)
