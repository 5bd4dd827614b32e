/*
 * Display model for one short-video page, carrying its video source, names, duration, follow state
 * and callbacks. isFollowed and several callbacks are vars, so handlers can be swapped and the
 * follow state changed in place.
 */
package selsano.view.common.components.feature

import androidx.appcompat.widget.AppCompatImageView

data class ShortPageViewData(
  override val id: String,
  val imageUrl: String,
  val videoSourceData: VideoSourceData?,

  val name: String,
  val originalName: String,
  val description: String,
  val logoUrl: String,

  val duration: Int,
  val shareUrl: String,
  var isFollowed: Boolean,
  var onClick: (ShortPageViewData) -> Unit,
  val isGuest: Boolean,

  var onFollowClickListener: (ShortPageViewData, AppCompatImageView) -> Unit = { _, _ -> },
  val onScroll: (ShortPageViewData) -> Unit = {},
  var onVideoEnd: (() -> Unit)? = null,
) : ContentActions{
  // All four ContentActions methods are empty, so calling them through that interface has no
  // effect for this type.
  override fun primaryAction() {

  }

  override fun secondaryAction() {

  }

  override fun tertiaryAction() {

  }

  override fun quaternaryAction() {

  }
}
