/*
 * Response wrapper whose only content is a nullable DataDto under data.
 */
package selsano.view.features.applications.data.dto.response

import selsano.view.features.home.data.dto.DataDto

data class ApplicationsResponse(
    val data: DataDto?
)
