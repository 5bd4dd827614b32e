/*
 * Display fields for one character plus a reassignable click callback.
 */
package selsano.view.common.components.feature

data class CharacterViewData(
  val name: String,
  val characterName: String,
  val imageUrl: String,
  val description: String,
  var onClick: (CharacterViewData) -> Unit = {},
)
