/*
 * Holds the detail screen's last event and its gallery result, success or error.
 */
package selsano.view.features.profile.presentation.photoGallery.detail

import app.util.common.CommonUtils

data class PageState(
    val event: PhotoGalleryDetailViewModel.PhotoGalleryDetailState,
    val photoGallery: CommonUtils,
)
