/*
 * Carries sponsor branding, slogans and links as Gson reads them from JSON.
 */
package com.lorlemex.norlavik.namazmodule.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON leaves null, and callers must check
 * before use.
 */
data class SponsoredContentModel(
    @SerializedName("baseUrl") val baseUrl: String?,
    @SerializedName("contentUrl") val contentUrl: String?,
    @SerializedName("logoUrl") val logoUrl: String?,
    @SerializedName("sponsorName") val sponsorName: String?,
    @SerializedName("recipeSlogan") val recipeSlogan: String?,
    @SerializedName("timerSlogan") val timerSlogan: String?,
    @SerializedName("logoDeepLink") val logoDeepLink: String?,
    @SerializedName("allContentUrl") val allContentUrl: String?,
    @SerializedName("contents") val contents : List<ContentModel>?
)
