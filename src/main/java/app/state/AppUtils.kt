package app.state

/**
 * Base of the series detail's last-content states (LoadedUiState, InitialUiState, ErrorUiState,
 * NotRequestedUiState). They share the page's state slots with the user-content update states, so
 * it extends their base, a.AppUtils.
 */
abstract class AppUtils : a.AppUtils()
