package com.lorlemex.norlavik.namazmodule.model

import jc.JsonName

/**
 * Only verses may be absent. The id, verse count and page range are required.
 */
data class JuzListModel(
    @JsonName("id")
    val id: Int,
    @JsonName("totalVerses")
    val totalVerses: Int,
    @JsonName("startPage")
    val startPage: Int,
    @JsonName("endPage")
    val endPage: Int,
    @JsonName("verses")
    val verses: List<QuranVerseModel>?
)
