package com.lorlemex.norlavik.namazmodule.model

import jc.c_2

/**
 * Every field is nullable, so callers must handle any key being absent, including contents.
 */
data class SponsoredContentModel(
    @c_2("baseUrl") val baseUrl: String?,
    @c_2("contentUrl") val contentUrl: String?,
    @c_2("logoUrl") val logoUrl: String?,
    @c_2("sponsorName") val sponsorName: String?,
    @c_2("recipeSlogan") val recipeSlogan: String?,
    @c_2("timerSlogan") val timerSlogan: String?,
    @c_2("logoDeepLink") val logoDeepLink: String?,
    @c_2("allContentUrl") val allContentUrl: String?,
    @c_2("contents") val contents : List<ContentModel>?
)
