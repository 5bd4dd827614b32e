package uimodel

/**
 * The answer to a device move, passed on as the server sent it.
 */
data class MoveUiModel(
    val result: Any?
)
