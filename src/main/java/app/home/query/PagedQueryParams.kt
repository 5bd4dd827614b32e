/*
 * Navigation parameters for a paged screen query. orderType may be null, and toString labels the
 * output "Params".
 */
package app.home.query

import navigation.NavParams

data class PagedQueryParams(
    val id: String,
    val skip: Int,
    val top: Int,
    val screenName: String,
    val orderType: String?,
) : NavParams {
    override fun toString(): String =
        "Params(id=$id, skip=$skip, top=$top, screenName=$screenName, orderType=$orderType)"
}
