package app.playerbridge

import kotlinx.coroutines.flow.MutableStateFlow

/** Runs one step against a state sink (PlayerHost kind 9 and the steps it hands on). */
interface StepHandler {
    suspend fun invoke(step: Any?, sink: MutableStateFlow<Any?>, flag: Boolean): Any?
}

/** A step that carries one value. */
class ValueStep(@JvmField val value: Any?)

/** Processes a step's value into the sink. */
interface StepProcessor {
    suspend fun process(value: Any?, sink: MutableStateFlow<Any?>): Any?
}
