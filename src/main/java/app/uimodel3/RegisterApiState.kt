package app.uimodel3

/** The state of the register request the login screen shows. */
sealed class RegisterApiState

object RegisterIdle : RegisterApiState()

object RegisterLoading : RegisterApiState()

data class RegisterSuccess(
    val data: RegisterUiModel?
) : RegisterApiState()

/** uiModel holds the error shown to the user. */
data class RegisterFailure(
    val uiModel: Throwable?
) : RegisterApiState()
