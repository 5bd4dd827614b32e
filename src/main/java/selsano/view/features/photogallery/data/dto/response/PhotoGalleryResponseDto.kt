package selsano.view.features.photogallery.data.dto.response

import serialization.JsonName

/**
 * Top-level envelope; the gallery is found at data.photoGallery, and both levels may be null.
 */
data class PhotoGalleryResponseDto(
        @JsonName("data") val data: PhotoGalleryDataDto?
)
