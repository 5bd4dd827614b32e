/*
 * Predicate that matches a card by the same ListFilter, read from actionType.b, and the same id as
 * content; a card with null actionType never matches.
 */
package app.feed2

import app.sections.ListFilter
import selsano.view.common.components.feature.ContentActions
import selsano.view.common.components.feature.ImageWithInfoViewData

class ContentIdMatcher(
    private val kind: ListFilter,
    private val content: ContentActions,
    variant: Int
) : (ImageWithInfoViewData) -> Boolean {
    override fun invoke(item: ImageWithInfoViewData): Boolean {
        return item.actionType?.b == kind &&
                item.id == content.id
    }
}
