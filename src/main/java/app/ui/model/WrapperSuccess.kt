/*
 * Wraps an optional PhotoGalleryRequest and prints it as Success(uiModel=...).
 */
package app.ui.model

import app.util.common.CommonUtils

data class WrapperSuccess(val uiModel: PhotoGalleryRequest?) : CommonUtils() {
    override fun toString(): String = "Success(uiModel=$uiModel)"
}
