/*
 * Parcelable wrapper pairing ShowSummaryData with the fromVideoPlayerScreen flag.
 */
package ui.seriessummary

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SeriesSummaryFragmentData(
  val data: ShowSummaryData,
  val fromVideoPlayerScreen: Boolean
) : Parcelable
