/*
 * Serializable wrapper for a failure's Throwable; two Failures are equal exactly when their
 * exceptions are equal.
 */
package app.result

import java.io.Serializable

/**
 * Holds the [Throwable] of a failed outcome.
 */
class Failure(
    @JvmField
    val exception: Throwable
) : Serializable {
    override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
    override fun hashCode(): Int = exception.hashCode()
    override fun toString(): String = "Failure($exception)"
}
