package com.obsalio

import com.google.gson.JsonObject
import com.google.gson.annotations.Expose

/**
 * An in-app popup as the web-view activities carry it (Gson JSON in an intent extra): its id, the
 * instance sent with it, and its action (the page's settings: "tprms", "ptl").
 */
class Popup : BaseModel() {
    @Expose
    var id: String? = null

    @Expose
    var instanceId: String? = null

    @Expose
    var action: JsonObject = JsonObject()
}
