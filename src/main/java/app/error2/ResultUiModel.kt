/*
 * Data holder in which every field is nullable, so any may be absent.
 */
package app.error2

data class ResultUiModel(
    val id: Int?,
    val text: String?,
    val version: Int?,
    val link: String?,
    val status: String?,
    val contractType: String?,
    val createdDate: String?,
    val updatedDate: String?
)
