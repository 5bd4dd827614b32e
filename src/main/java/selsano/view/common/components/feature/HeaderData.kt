/*
 * Titled header whose default id is a random number from 0 to 10000.
 */
package selsano.view.common.components.feature

data class HeaderData(
  val title: String,
  override val id: String = (0..10000).random().toString(),
) : Identifiable
