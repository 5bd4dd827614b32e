package app.ui.model

/**
 * The state of the change-password (edit profile) request: initial, success with the response, or
 * the error.
 */
abstract class UiState
