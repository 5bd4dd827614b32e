/*
 * Top-level gallery response: the gallery is reached through data.photoGallery, and either level
 * may be null.
 */
package selsano.view.features.photogallery.data.dto.response

import com.google.gson.annotations.SerializedName

data class PhotoGalleryResponseDto(
        @SerializedName("data") val data: PhotoGalleryDataDto?
)
