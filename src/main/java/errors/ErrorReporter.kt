/*
 * Each helper throws at once and returns Nothing, so a call can stand where a value is expected.
 * Most throw NullPointerException with the message. The vararg report throws
 * IllegalArgumentException, and reportError with a cause wraps it in RuntimeException. The two
 * element helpers throw NoSuchElementException with no message.
 */
package errors

/**
 * Throws the errors the bindings, adapters and parsers report: a missing required view or a null
 * value is a NullPointerException, as the compiled null checks raise it.
 */
object ErrorReporter {
    @JvmStatic
    fun report(message: String): Nothing = throw NullPointerException(message)

    /**
     * The parts are joined with no separator, so report("a", 1, null) gives the message "a1null".
     */
    @JvmStatic
    fun report(vararg parts: Any?): Nothing = throw IllegalArgumentException(parts.joinToString(""))

    @JvmStatic
    fun fail(message: String): Nothing = throw NullPointerException(message)

    @JvmStatic
    fun reportNull(message: String): Nothing = throw NullPointerException(message)

    @JvmStatic
    fun error(message: String): Nothing = throw NullPointerException(message)

    @JvmStatic
    fun reportError(message: String): Nothing = throw NullPointerException(message)

    @JvmStatic
    fun reportError(message: String, cause: Throwable): Nothing = throw RuntimeException(message, cause)

    @JvmStatic
    fun missingView(message: String): Nothing = throw NullPointerException(message)

    @JvmStatic
    fun missingId(message: String): Nothing = throw NullPointerException(message)

    @JvmStatic
    fun raise(message: String): Nothing = throw NullPointerException(message)

    @JvmStatic
    fun throwNullPointer(message: String): Nothing = throw NullPointerException(message)

    @JvmStatic
    fun noSuchElement(): Nothing = throw NoSuchElementException()

    @JvmStatic
    fun throwNoSuchElement(): Nothing = throw NoSuchElementException()
}
