/*
 * Moshi, through a generated adapter, reads the one nullable field of this response from the JSON
 * "data" key.
 */
package selsano.view.features.dshortexplore.data.dto.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import selsano.view.features.home.data.dto.DataDto

@Keep
@JsonClass(generateAdapter = true)
data class GalvaNixExploreResponse(
    @Json(name="data")
    val data: DataDto?)
