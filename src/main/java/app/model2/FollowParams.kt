/*
 * Navigation parameters for a follow state, where all four fields are required and non-null.
 */
package app.model2

import navigation.NavParams

data class FollowParams(
    val userName: String,
    val contentId: String,
    val isFollowed: Boolean,
    val screenName: String
) : NavParams
