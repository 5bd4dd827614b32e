/*
 * A top menu label, optional url and mutable selected flag.
 */
package selsano.view.common.components.feature

data class TopMenuButtonViewData @JvmOverloads constructor(val label: String, val url: String? = null, var selected: Boolean = false)
