package selsano.view.common.components.feature

/**
 * Has a single abstract member: the item's link.
 */
interface UrlProvider {

    val url: String?
}
