/*
 * Navigation parameters that hold a contract id, serialized as "ID", plus a screen name.
 */
package selsano.view.features.contracts.data.dto.request

import com.google.gson.annotations.SerializedName
import navigation.NavParams

data class ContractRequestDto(
    @SerializedName("ID") val id: Int,
    val screenName: String,
) : NavParams
