/*
 * Navigation parameters holding one screen name, printed under "Params".
 */
package app.screen.query

import navigation.NavParams

data class ScreenQueryParams(
    val screenName: String,
) : NavParams {
    override fun toString(): String = "Params(screenName=$screenName)"
}
