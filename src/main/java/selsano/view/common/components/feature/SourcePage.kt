/*
 * Parcelable record of a screen, URL and position, with parcel code generated by @Parcelize.
 */
package selsano.view.common.components.feature

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SourcePage(
    val source: AppScreen,
    val url: String,
    val currentPosition: Int,
) : Parcelable
