/*
 * Holds a non-null list of Identifiable items, and data-class equality compares only that list.
 */
package app.model2

import app.common.util.AppUtils
import selsano.view.common.components.feature.Identifiable

data class ItemsSuccess(val items: List<Identifiable>): AppUtils()
