package selsano.view.common.components.feature

/** One image of a photo gallery. */
typealias ImageItem = PhotoGalleryItemViewData
