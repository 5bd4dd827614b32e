/*
 * Gallery display fields with untyped items and a click callback taking an Int and itself.
 */
package selsano.view.common.components.feature

data class PhotoGalleryViewData(
  val title: String,
  val description: String,
  val items: List<*>,
  val sharingUrl: String,
  var onClick: (Int, PhotoGalleryViewData) -> Unit = { _, _ -> },
)
