package app.search

/**
 * State of one discover list request: EmptyCommand before any answer, then SuccessUiModel or
 * ErrorState.
 */
abstract class UiCommand
