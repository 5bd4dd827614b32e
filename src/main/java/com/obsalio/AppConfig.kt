package com.obsalio

/**
 * The SDK's remote settings as its auto tracking reads them: whether this is a test device (raw
 * paths are sent), the tracked views and actions (path -> short code) and whether view values
 * (tag, content description) may be collected.
 */
class AppConfig : BaseModel() {
    var isTestDevice: Boolean = false
    var trackedViews: List<TrackedView>? = null
    var trackedActions: List<TrackedAction>? = null
    var shouldCollectValues: Boolean = false
    var isScreenFlowEnabled: Boolean = false
    var isInputActionEnabled: Boolean = false
}
