package selsano.view.common.components.feature

/** A titled row of a content page's section (episodes, trailers, cast ...): a horizontal item list. */
typealias CategoryItem = HorizontalItemListViewData<Any>
