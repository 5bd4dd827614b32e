/*
 * Every helper here except log and warn returns Nothing, so a Kotlin caller can put one after ?:
 * or in a when branch, and the code after it counts as unreachable. @JvmStatic lets Java callers
 * call them on the class directly.
 */
package checks

import android.util.Log

/** The argument and state checks the tree calls: failures throw, log and warn only write to the log. */
object Checks {
    private const val TAG = "Checks"

    /**
     * The message goes through toString, so a null message gives the text "null".
     */
    @JvmStatic
    fun fail(message: Any?): Nothing = throw IllegalArgumentException(message.toString())

    @JvmStatic
    fun illegalArgument(message: Any?): Nothing = throw IllegalArgumentException(message.toString())

    @JvmStatic
    fun throwIllegalArgument(message: Any?): Nothing = throw IllegalArgumentException(message.toString())

    @JvmStatic
    fun reportInvalidArgument(message: Any?): Nothing = throw IllegalArgumentException(message.toString())

    @JvmStatic
    fun requireFailed(message: Any?): Nothing = throw IllegalArgumentException(message.toString())

    @JvmStatic
    fun missingArgument(message: Any?): Nothing = throw IllegalArgumentException(message.toString())

    /**
     * The only helper that throws UnsupportedOperationException; six others throw
     * IllegalArgumentException and three throw IllegalStateException.
     */
    @JvmStatic
    fun unsupportedType(message: Any?): Nothing = throw UnsupportedOperationException(message.toString())

    @JvmStatic
    fun illegalState(message: Any?): Nothing = throw IllegalStateException(message.toString())

    @JvmStatic
    fun throwIllegalState(message: Any?): Nothing = throw IllegalStateException(message.toString())

    @JvmStatic
    fun reportDuplicateKey(message: Any?): Nothing = throw IllegalStateException(message.toString())

    @JvmStatic
    fun log(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic
    fun warn(message: String) {
        Log.w(TAG, message)
    }
}
