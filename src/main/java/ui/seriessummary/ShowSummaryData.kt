/*
 * Parcelable summary of a show, in which date is the only field allowed to be null.
 */
package ui.seriessummary

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShowSummaryData(
  val header: String,
  val title: String,
  val date: String?,
  val summary: String,
  val coverImageUrl: String,
  val videoUrl: String,
  val summaryLink: String
) : Parcelable
