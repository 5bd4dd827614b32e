/*
 * Pairs a video url with its player type; parcelable for bundles and intents.
 */
package selsano.view.common.components.feature

import android.os.Parcelable
import selsano.view.common.videoplayer.PlayerType
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoSourceData(val url: String, val playerType: PlayerType) : Parcelable
