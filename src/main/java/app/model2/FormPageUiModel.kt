/*
 * Form page record whose files and formPages lists may be null, which differs from empty.
 */
package app.model2

data class FormPageUiModel(
    val description: String?,
    val duration: Int?,
    val files: List<FileUiModel>?,
    val formPages: List<FormPagesUiModel>?,
    val id: String?,
    val ixName: String?,
    val title: String?,
    val url: String?
)
