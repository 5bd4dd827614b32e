package app.feed2

import a.AppUtils
import app.sections.ListFilter

/**
 * Equality uses contentType and id only. hashCode multiplies by 961 (31 × 31) after combining
 * them, so equal errors always hash alike.
 */
data class ContentError(val contentType: ListFilter, val id:String) :
    AppUtils() {

    // viewState and message are always null for this event
    override fun hashCode(): Int = (contentType.hashCode() * 31 + id.hashCode()) * 961

    override fun toString(): String =
        "Error(userContentType=$contentType, id=$id, viewState=null, message=null)"
}
