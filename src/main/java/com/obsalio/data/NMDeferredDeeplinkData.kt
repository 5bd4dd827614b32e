package com.obsalio.data

import com.google.gson.JsonObject

import serialization.JsonName
import serialization.ProfileField

internal data class NMDeferredDeeplinkData(
    @ProfileField @JsonName("dda") val action: JsonObject?,
    @ProfileField @JsonName("atts") val attributes: Map<String, String>? = null,
)
