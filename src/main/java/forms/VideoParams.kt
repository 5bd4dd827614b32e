/*
 * Navigation parameter holding one video id, printed as Params(videoId=...).
 */
package forms

import navigation.NavParams

data class VideoParams(
    val videoId: String
) : NavParams {

    override fun toString(): String = "Params(videoId=$videoId)"
}
