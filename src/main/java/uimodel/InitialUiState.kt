package uimodel

import app.state.AppUtils

/** The series detail's last content before it is asked for. */
object InitialUiState : AppUtils()
