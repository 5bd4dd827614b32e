/*
 * Wraps optional user info and prints it as Success(uiModel=...).
 */
package app.ui.model

import selsano.view.utils.extensions.DrawableExtensions

data class UserInfoSuccess(val uiModel: UserInfoUiModel?) : DrawableExtensions() {
    override fun toString(): String = "Success(uiModel=$uiModel)"
}
