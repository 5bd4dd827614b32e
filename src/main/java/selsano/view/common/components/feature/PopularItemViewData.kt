/*
 * Display fields for one popular item, with its index and a reassignable click callback that
 * receives itself.
 */
package selsano.view.common.components.feature

data class PopularItemViewData(
  val title: String,
  val imageUrl: String,
  val isOriginal: Boolean,
  val index: Int,
  val url: String,
  val selfPath: String,
  var onClick: (PopularItemViewData) -> Unit = {},
)
