package app.result2

/**
 * State of a page request (player page, show detail): Success, ShowDetailUiModel or ErrorState
 * once the answer is in.
 */
abstract class PageApiState
