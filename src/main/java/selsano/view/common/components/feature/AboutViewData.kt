package selsano.view.common.components.feature

import java.util.UUID

/**
 * Without an explicit id, each instance gets a random UUID. copy() keeps the existing one.
 */
data class AboutViewData(
    override val id: String = UUID.randomUUID().toString(),
    val title: String,
    val description: String,
    val isMovie: Boolean,
) : Identifiable {
    /** Whether the description is shown in full; AboutView reads it on bind. Outside equals. */
    @JvmField
    var expanded: Boolean = false
}
