package app.result2

import app.home.mapper.HomeMappers

/**
 * Carries a nullable page model, so a Success may hold no model.
 */
data class Success(val uiModel: PlayerPageUiModel?) : HomeMappers()
