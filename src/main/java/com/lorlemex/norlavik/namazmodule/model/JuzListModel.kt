/*
 * Gson-mapped juz with a required id, verse count and page range, plus an optional verse list.
 */
package com.lorlemex.norlavik.namazmodule.model

import com.google.gson.annotations.SerializedName

data class JuzListModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("totalVerses")
    val totalVerses: Int,
    @SerializedName("startPage")
    val startPage: Int,
    @SerializedName("endPage")
    val endPage: Int,
    @SerializedName("verses")
    val verses: List<QuranVerseModel>?
)
