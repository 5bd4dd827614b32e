/*
 * Wraps one nullable ClockState in a data class extending CommonUtils.
 */
package app.photogallery.model

import app.util.common.CommonUtils

data class Success(val uiModel: ClockState?) : CommonUtils()
