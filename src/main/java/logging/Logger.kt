/*
 * Stateless diagnostic helpers. Nine write one line at error priority under the tag Logger, and
 * seven throw. The throwing ones are typed Nothing, so Kotlin callers can use them where a value
 * is expected.
 */
package logging

import android.util.Log

/**
 * Unexpected values and branches: the log* and report* forms write to the log and return (their callers
 * go on with a null result), the others throw as an unmatched `when` does.
 */
object Logger {
    private const val TAG = "Logger"

    @JvmStatic
    fun logUnexpected() {
        Log.e(TAG, "Unexpected value")
    }

    @JvmStatic
    fun logError() {
        Log.e(TAG, "Unexpected value")
    }

    @JvmStatic
    fun logUnreachable() {
        Log.e(TAG, "Unreachable branch")
    }

    @JvmStatic
    fun reportUnexpected() {
        Log.e(TAG, "Unexpected value")
    }

    @JvmStatic
    fun reportUnexpectedBranch() {
        Log.e(TAG, "Unexpected branch")
    }

    @JvmStatic
    fun reportUnsupported() {
        Log.e(TAG, "Unsupported value")
    }

    /**
     * The message is prefix followed by the value's string form, so a null value prints as the
     * text null. With prefix "id=" and value 5, it logs id=5.
     */
    @JvmStatic
    fun reportValue(value: Any?, prefix: String) {
        Log.e(TAG, prefix + value)
    }

    @JvmStatic
    fun reportType(value: Any?, prefix: String) {
        Log.e(TAG, prefix + value)
    }

    @JvmStatic
    fun log(value: Any?, prefix: String) {
        Log.e(TAG, prefix + value)
    }

    /**
     * This carries the same exception an unmatched Kotlin when expression raises.
     */
    @JvmStatic
    fun unexpectedState(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun onUnexpectedState(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun onUnexpectedValue(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun unreachable(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun unexpectedBranch(): Nothing = throw NoWhenBranchMatchedException()

    /**
     * It builds the same message as reportValue but raises it as an IllegalArgumentException
     * instead of logging it.
     */
    @JvmStatic
    fun error(value: Any?, prefix: String): Nothing = throw IllegalArgumentException(prefix + value)

    @JvmStatic
    fun unsupportedType(value: Any?, prefix: String): Nothing = throw IllegalArgumentException(prefix + value)
}
