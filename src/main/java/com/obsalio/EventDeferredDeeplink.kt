/*
 * Event with code "n:dde" carrying optional string attributes, which Gson writes under the key
 * "atts" when exposed fields are serialized.
 */
package com.obsalio

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EventDeferredDeeplink(
    @Expose
    @SerializedName("atts")
    private val attributes: Map<String, String?>? = null
) : ObsalioEvent() {

    companion object {
        private const val EVENT_CODE = "n:dde"
    }

    override fun eventCode(): String {
        return EVENT_CODE
    }
}
