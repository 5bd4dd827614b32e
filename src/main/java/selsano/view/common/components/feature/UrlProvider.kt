package selsano.view.common.components.feature

/**
 * An item that links somewhere; Java callers read it as getUrl().
 */
interface UrlProvider {

    val url: String?
}
