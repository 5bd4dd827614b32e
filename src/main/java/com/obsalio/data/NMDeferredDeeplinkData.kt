/*
 * Gson model of deferred deeplink data: dda holds the raw action object and atts holds optional
 * string attributes.
 */
package com.obsalio.data

import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

internal data class NMDeferredDeeplinkData(
    @Expose @SerializedName("dda") val action: JsonObject?,
    @Expose @SerializedName("atts") val attributes: Map<String, String>? = null,
)
