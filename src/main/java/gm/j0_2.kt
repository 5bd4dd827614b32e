package gm

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The mutable state flow the view models hold, with the short accessors the Java callers use:
 * f() reads the value, e(expect, update) compares and sets, h(expect, update) sets (any value when
 * expect is null).
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class j0_2<T> private constructor(private val flow: MutableStateFlow<T>) : MutableStateFlow<T> by flow {
    constructor(initial: T) : this(MutableStateFlow(initial))

    fun f(): T = flow.value

    fun e(expect: T, update: T): Boolean = flow.compareAndSet(expect, update)

    fun h(expect: T?, update: T): Boolean {
        if (expect == null) {
            flow.value = update
            return true
        }
        return flow.compareAndSet(expect, update)
    }
}
