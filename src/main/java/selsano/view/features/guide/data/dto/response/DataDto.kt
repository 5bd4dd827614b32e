/*
 * Groups the guide payload: an optional EPG list plus live and broadcast stream objects;
 * broadCastStream has no annotation, so Gson matches its key by the field name.
 */
package selsano.view.features.guide.data.dto.response

import com.google.gson.annotations.SerializedName

data class DataDto(
    @SerializedName("EPG")
    val epg: List<EPGDto>? = null,
    @SerializedName("liveStream")
    val livestream: LivestreamDto?,
    val broadCastStream: BoardCastStreamDto?
)
