package app.state.error

import app.ui.UiModel
import com.bumptech.glide.f_2

/**
 * Success state carrying the UI model.
 */
data class Success(
    val uiModel: UiModel?
) : f_2()
