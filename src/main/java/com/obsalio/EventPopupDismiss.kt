package com.obsalio

import com.google.gson.annotations.Expose

/** A popup closed with back before its page was done: which popup and which instance of it. */
class EventPopupDismiss(
    @Expose private val popupId: String?,
    @Expose private val instanceId: String?,
) : ObsalioEvent() {
    override fun eventCode(): String = "n:pd"
}
