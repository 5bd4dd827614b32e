/*
 * Base for creation extras whose equality, hash and text come only from the freeMemory map, so
 * subclasses with equal entries compare equal whatever get returns.
 */
package app.viewmodel2

import androidx.lifecycle.viewmodel.CreationExtras

abstract class ViewModelExtras {

    val freeMemory: LinkedHashMap<Any?, Any?> = LinkedHashMap()

    abstract fun get(key: CreationExtras.Key<*>): Any?

    final override fun equals(other: Any?): Boolean =
        other is ViewModelExtras && freeMemory == other.freeMemory

    final override fun hashCode(): Int = freeMemory.hashCode()

    final override fun toString(): String = "CreationExtras(extras=$freeMemory)"
}
