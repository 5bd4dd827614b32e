/*
 * Holds one drop-down entry as a key and value pair.
 */
package selsano.view.common.components.feature

data class DropDownData(val key: String, val value:String)
