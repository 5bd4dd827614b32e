package app.ui.model

import base.UiModel

// UserInfo
data class UserInfoUiModel(
        val hasError: Boolean?,
        val errors: List<*>?,
        val result : ResultUiModel?) : UiModel
