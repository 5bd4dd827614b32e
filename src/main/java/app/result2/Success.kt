/*
 * Success page state wrapping an optional player page model.
 */
package app.result2

data class Success(val uiModel: PlayerPageUiModel?) : PageApiState()
