package app.search

/**
 * State of one search request: InitialState before any answer, then SuccessListUiModel or
 * ErrorResult.
 */
abstract class SearchResultState
