package selsano.view.common.components.feature

/** A photo gallery card of a content page: its text, its address and its images. */
typealias PhotoGallery = PhotoGalleryViewData
