package com.lorlemex.norlavik.namazmodule.model

import jc.c_2

/**
 * Every field is nullable, so callers must handle a missing title, url or imageUrl.
 */
data class ContentModel(
    @c_2("title")
    val title: String?,
    @c_2("url")
    val url: String?,
    @c_2("imageUrl")
    val imageUrl: String?
)
