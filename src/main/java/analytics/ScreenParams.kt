/*
 * Navigation parameters that pair a show URL with a screen name; toString prints them under the
 * label Params.
 */
package analytics

import navigation.NavParams

data class ScreenParams(
    val showUrl: String,
    val screenName: String
) : NavParams {
    override fun toString(): String = "Params(showUrl=$showUrl, screenName=$screenName)"
}
