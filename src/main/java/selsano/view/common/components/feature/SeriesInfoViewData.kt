package selsano.view.common.components.feature

import java.util.UUID

/**
 * Without an explicit id, each instance gets a new random UUID.
 */
data class SeriesInfoViewData(
    override val id: String = UUID.randomUUID().toString(),
    val url: String?,
    val imageUrl: String,
    val title: String?,
    val label: String?,
    val date: String?,
    var onClick: (data: SeriesInfoViewData) -> Any? = { _ -> },
) : Identifiable
