package selsano.view.common.components.feature

/** A short-video card under the name the GalvaNix list mappers use (HomeClickHandler aliases it the same way). */
typealias ShortsViewData = GalvaNixViewData
