package selsano.view.common.components.feature

/** A photo gallery card of a content page: its text, its address and its images. */
data class PhotoGallery(val title: String, val description: String, val url: String, val images: List<ImageItem>)
