/*
 * Carries GuestId and VoltranId values under their annotated Gson keys, with screenName keyed by
 * property name.
 */
package selsano.view.features.login.data.dto.request

import com.google.gson.annotations.SerializedName
import navigation.NavParams

data class MoveRequestDto(
    @SerializedName("GuestId")
    val guestId: String,
    @SerializedName("VoltranId")
    val voltranId: String,
    val screenName: String
) : NavParams
