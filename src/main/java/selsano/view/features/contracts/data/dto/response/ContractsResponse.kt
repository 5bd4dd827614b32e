package selsano.view.features.contracts.data.dto.response

import serialization.JsonName

data class ContractsResponse (
    @JsonName("hasError") val hasError : Boolean?,
    @JsonName("errors") val errors : ArrayList<String>?,
    @JsonName("result") val result : Result?,
)
