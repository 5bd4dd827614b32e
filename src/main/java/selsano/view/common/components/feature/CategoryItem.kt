package selsano.view.common.components.feature

import app.lookup.HomeSection

/** A titled row of a content page's section (episodes, trailers, cast ...). */
data class CategoryItem(val title: String, val items: ArrayList<Any>, val section: HomeSection)
