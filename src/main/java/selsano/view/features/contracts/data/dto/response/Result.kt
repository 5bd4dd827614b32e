package selsano.view.features.contracts.data.dto.response

import serialization.JsonName

data class Result (
    @JsonName("id") val id : Int?,
    @JsonName("text") val text : String?,
    @JsonName("version") val version : Int?,
    @JsonName("link") val link : String?,
    @JsonName("status") val status : String?,
    @JsonName("contractType") val contractType : String?,
    @JsonName("createdDate") val createdDate : String?,
    @JsonName("updatedDate") val updatedDate : String?
)
