package app.ui.model

/**
 * UI Model for a user result.
 */

data class ResultUiModel(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val tckn: String?,
    val birthDate: String?,
    val countyId: String?,
    val address: String?,
    val tenantDetails: List<TenantDetailUiModel?>?,
    val jobTitle: String?,
    val gender: String?,
    val genderId: String?,
    val id: String?,
    val createdOn: String?,
    val referrer: String?,
    val cityId: String?,
    val countryId: Int?,
    val phone: String?,
    val whichPlatformId: Int?,
    val postOfficeBox: String?,
    val customerTypeCode: String?,
    val newsletters: Any?,
    val promotions: Any?,
    val isAllowChangePassword: Boolean?,
    val isMigrated: Boolean?
)
