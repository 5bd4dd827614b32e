package app.shorts.model

import app.series.MiscUtils

/**
 * Represents the state of screen that success load.
 *
 * @property uiModel Current ui model.
 */
data class Success(val uiModel: ApplicationsRequest?) : MiscUtils()
