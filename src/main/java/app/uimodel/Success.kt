/*
 * Wraps an optional GuideUiModel as a d_2 subtype.
 */
package app.uimodel

import com.bumptech.glide.d_2

data class Success(
    val uiModel: GuideUiModel?
) : d_2()
