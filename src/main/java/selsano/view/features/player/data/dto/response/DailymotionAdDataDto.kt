/*
 * Carries four optional ad parameter strings. No @SerializedName is used, so Gson mapping uses the
 * property names as JSON keys.
 */
package selsano.view.features.player.data.dto.response

data class DailymotionAdDataDto(
    val keyValues: String? = null,
    val dynamicIU: String? = null,
    val otherParams: String? = null,
    val customParams: String? = null,
)
