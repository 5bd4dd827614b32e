/*
 * Immutable holder of four strings, two about the content and two for the sheet.
 */
package app.sheets

data class NotificationContentData(
    val contentTitle: String,
    val contentLogoIcon: String,
    val bottomSheetTitle: String,
    val bottomSheetDescription: String
)
