/*
 * Cancellation exception tied to an optional job in field a. Wherever the job is read, a null job
 * is replaced by l1_2.b, so an instance with no job and one holding l1_2.b are equal and print
 * alike.
 */
package dm

import java.util.concurrent.CancellationException

/**
 * Cancellation exception that carries the cancelled job. Instances are compared structurally
 * and are created without a stack trace.
 */
class b1_2(
    message: String,
    cause: Throwable?,
    @Transient
    @JvmField
    val a: h1_2?
) : CancellationException(message) {
    init {
        if (cause != null) initCause(cause)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is b1_2) return false
        return other.message == message &&
                (other.a ?: l1_2.b) == (a ?: l1_2.b) &&
                other.cause == cause
    }

    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }

    /**
     * Mixes message, job and cause with multiplier 31, the same fields equals compares, so equal
     * instances hash alike.
     */
    override fun hashCode(): Int =
        (message!!.hashCode() * 31 + ((a ?: l1_2.b)?.hashCode() ?: 0)) * 31 + (cause?.hashCode() ?: 0)

    override fun toString(): String =
        "${super.toString()}; job=${a ?: l1_2.b}"
}
