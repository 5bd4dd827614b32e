/*
 * Wraps a Kotlin function as a LiveData Observer. Its equality and hash code follow the wrapped
 * function, so two adapters around the same function count as the same observer.
 */
package com.melvatec.pharmacysubapp.ui.view.pharmacy

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter<T>(
    private val function:  (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() =function 
    
    override fun onChanged(value: T) {
         function.invoke(value)
    }
    
    override fun equals(other: Any?): Boolean {
        // Another object is equal only if it is both an Observer and a FunctionAdapter whose
        // delegate equals this one's.
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
