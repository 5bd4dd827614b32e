package app.uimodel3

/**
 * Every field may be null, so callers must handle each absence.
 */
data class LoginResultUiModel(
    val message: String?,
    val returnUrl: String?,
    val userData: UserDataUiModel?
) {
    // Read by LoginFragment.handleGoogleResponse: the contract to show after the login, or the
    // customer number for the "fast" scheme. The login response DTO carries neither yet.
    var contractId: Int? = null
    val data = PartnerData(null, null)

    data class PartnerData(var scheme: String?, var customerId: Int?)
}
