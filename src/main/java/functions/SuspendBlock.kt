package functions

import continuation.Resumable

/** A suspend block with a receiver as the JVM sees it: (receiver, continuation) -> result or COROUTINE_SUSPENDED. */
typealias SuspendBlock = Function2<Any?, Resumable<Any?>, Any?>
