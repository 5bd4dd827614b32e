/*
 * Holds the title, message and resource ids for a home-section row with no content. When no id is
 * passed, each instance gets a random UUID.
 */
package selsano.view.common.components.feature

import java.util.UUID
import app.lookup.HomeSection

data class NoContentViewData(
    override val id: String = UUID.randomUUID().toString(),
    val title: String?,
    val messageId: Int,
    val noContentRes: Int,
    val viewType: HomeSection,
    val hasSeeRightIcon: Boolean = false,
) : Identifiable
