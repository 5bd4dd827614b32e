/*
 * Wraps a lambda as a LiveData Observer whose equals and hashCode follow the wrapped function. Two
 * wrappers around the same lambda therefore count as the same observer, for example when removing
 * it.
 */
package com.melvatec.pharmacysubapp.ui.view.hospital

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class HospitalFragmentObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
