package selsano.view.features.home.data.dto

import jc.c_2

/**
 * Every field, including the nested content, defaults to null, so lastWatchedTime and isCompleted
 * may be absent.
 */
data class MetasValueDto(
    @c_2("contentId") val contentId: String? = null,
    @c_2("episodeId") val episodeId: String? = null,
    @c_2("lastWatchedTime") val lastWatchedTime: Int? = null,
    @c_2("isCompleted") val isCompleted: Boolean? = null,
    @c_2("content") val content: UserMetasContentDto? = null,
    @c_2("updatedAt") val updatedAt: String? = null
)
