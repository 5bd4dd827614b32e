package selsano.view.features.contracts.data.dto.request

import serialization.JsonName
import navigation.NavParams

data class ContractRequestDto(
    @JsonName("ID") val id: Int,
    val screenName: String,
) : NavParams
