/*
 * Holds the gallery found under the "photoGallery" key; it is null when that key is missing.
 */
package selsano.view.features.photogallery.data.dto.response

import com.google.gson.annotations.SerializedName

data class PhotoGalleryDataDto(
        @SerializedName("photoGallery") val photoGallery: PhotoGalleryDto?
)
