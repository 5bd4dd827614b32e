package content

import app.state.AppUtils

/** A user-content update slot of the series detail before any add or remove was sent. */
object NotRequestedUiState : AppUtils()
