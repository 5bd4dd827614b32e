package selsano.view.common.components.feature

/** The content type at an ordinal (ViewStateHandler kinds 3 and 15 map indexes through it). */
fun componentTypeAt(index: Int): ContentType = ContentType.values()[index]
