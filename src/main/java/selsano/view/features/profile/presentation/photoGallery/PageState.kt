/*
 * Holds the list screen's last event and its profile-list result, success or error.
 */
package selsano.view.features.profile.presentation.photoGallery

import app.util.common.CommonUtils

data class PageState(
    val event: PhotoGalleryViewModel.PhotoGalleryState,
    val getProfileListApiState: CommonUtils,
)
