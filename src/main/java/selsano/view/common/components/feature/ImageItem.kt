package selsano.view.common.components.feature

/** One image of a photo gallery. */
data class ImageItem(val url: String)
