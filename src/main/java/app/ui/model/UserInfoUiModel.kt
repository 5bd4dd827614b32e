package app.ui.model

import app.ui.UiModel

// UserInfo
data class UserInfoUiModel(
        val hasError: Boolean?,
        val errors: List<*>?,
        val result : ResultUiModel?) : UiModel
