package flow

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.StateFlow

/** A read-only view of a state flow, as the view models expose their state. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class ReadOnlyStateFlow<T>(private val flow: StateFlow<T>) : StateFlow<T> by flow {
    /** The state flow this view reads. */
    @JvmField
    val source: StateFlow<T> = flow
}
