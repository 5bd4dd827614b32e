package selsano.view.features.photogallery.data.dto.response

import serialization.JsonName

/**
 * Holds the "photoGallery" object under "data"; callers must handle it being null.
 */
data class PhotoGalleryDataDto(
        @JsonName("photoGallery") val photoGallery: PhotoGalleryDto?
)
