/*
 * Base for suspend lambdas on the restricted continuation with arity fixed at two; without a
 * completion, toString renders the lambda through reflection.
 */
package coroutine.impl

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class FixedArityLambda(
    completion: Continuation<Any?>?
) : RestrictedContinuationBase(completion), FunctionBase<Any?> {

    final override val arity: Int = 2

    final override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
