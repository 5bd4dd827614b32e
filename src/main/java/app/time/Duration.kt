/*
 * Packs a signed time count and its storage unit into one Long. Every reader first checks the two
 * sentinel raw values for positive and negative infinity. It then shifts out the unit bit and
 * converts from nanoseconds or milliseconds to the requested unit. Ordering compares raw Longs
 * directly except when the signs match and the units differ. toString splits the absolute value
 * into days, hours, minutes, seconds and a sub-second part, and appendFractional prints the
 * fraction.
 */
package app.time

import app.math.DurationValues
import regex.StringUtils

/**
 * A length of time stored in a single Long. The lowest bit selects the unit of the
 * remaining bits: 0 means nanoseconds, 1 means milliseconds.
 */
@JvmInline
value class Duration(@PublishedApi internal val rawValue: Long) : Comparable<Duration> {

    /**
     * With millisecond storage the shifted raw value is already the answer, so raw 5 gives 2;
     * nanosecond storage and the sentinels go through toLong.
     */
    val inWholeMilliseconds: Long
        get() = if ((rawValue.toInt() and 1) == 1 && !isInfinite()) {
            rawValue shr 1
        } else {
            toLong(ActionStateRunning.MILLISECONDS)
        }

    fun isInfinite(): Boolean = rawValue == INFINITE || rawValue == NEG_INFINITE

    /**
     * The sentinels map to Long.MAX_VALUE and Long.MIN_VALUE; any other value is converted from
     * its storage unit through the target unit's timeUnit.
     */
    fun toLong(unit: ActionStateRunning): Long {
        if (rawValue == INFINITE) {
            return Long.MAX_VALUE
        }
        if (rawValue == NEG_INFINITE) {
            return Long.MIN_VALUE
        }
        val value = rawValue shr 1
        val storageUnit = if ((rawValue.toInt() and 1) == 0) {
            ActionStateRunning.NANOSECONDS
        } else {
            ActionStateRunning.MILLISECONDS
        }
        return unit.timeUnit.convert(value, storageUnit.timeUnit)
    }

    /**
     * A plain Long comparison holds when both values share a unit, because the shift keeps order,
     * or when their signs differ. For example, raw 3 (1 ms) against raw 4 (2 ns) gives xor 7, so
     * the result is 1 - 0 = 1.
     */
    override fun compareTo(other: Duration): Int {
        val otherValue = other.rawValue
        val thisValue = rawValue
        val xor = thisValue xor otherValue
        // Same sign but different units: the millisecond value has the larger magnitude.
        if (xor >= 0L && (xor.toInt() and 1) != 0) {
            val result = (thisValue.toInt() and 1) - (otherValue.toInt() and 1)
            return if (thisValue < 0L) -result else result
        }
        return thisValue.compareTo(otherValue)
    }

    override fun toString(): String {
        val value = rawValue
        if (value == 0L) {
            return "0s"
        }
        if (value == INFINITE) {
            return "Infinity"
        }
        if (value == NEG_INFINITE) {
            return "-Infinity"
        }
        val isNegative = value < 0L
        val builder = StringBuilder()
        if (isNegative) {
            builder.append('-')
        }
        var absolute = value
        if (value < 0L) {
            // Negates the count but keeps the unit bit. Raw -5 is -3 ms, so absolute becomes 1 +
            // (3 shl 1) = 7, which is 3 ms.
            absolute = (value.toInt() and 1).toLong() + (-(value shr 1) shl 1)
            DurationChecks.level
        }
        val absoluteDuration = Duration(absolute)
        val days = absoluteDuration.toLong(ActionStateRunning.DAYS)
        val hours = if (absoluteDuration.isInfinite()) 0 else (absoluteDuration.toLong(ActionStateRunning.HOURS) % 24).toInt()
        val minutes = if (absoluteDuration.isInfinite()) 0 else (absoluteDuration.toLong(ActionStateRunning.MINUTES) % 60).toInt()
        val seconds = if (absoluteDuration.isInfinite()) 0 else (absoluteDuration.toLong(ActionStateRunning.SECONDS) % 60).toInt()
        // Millisecond storage keeps count % 1000 scaled to nanoseconds, and nanosecond storage
        // keeps count % 1000000000.
        val nanoseconds = if (absoluteDuration.isInfinite()) {
            0
        } else {
            (if ((absolute.toInt() and 1) == 1) (absolute shr 1) % 1000 * 1000000 else (absolute shr 1) % 1000000000).toInt()
        }
        val hasDays = days != 0L
        val hasHours = hours != 0
        val hasMinutes = minutes != 0
        val hasSeconds = seconds != 0 || nanoseconds != 0
        var components = 0
        if (hasDays) {
            builder.append(days).append('d')
            components = 1
        }
        // A zero hour still prints between days and a smaller unit, as in 1d 0h 5m, and minutes
        // follow the same rule below.
        if (hasHours || (hasDays && (hasMinutes || hasSeconds))) {
            if (components++ > 0) {
                builder.append(' ')
            }
            builder.append(hours).append('h')
        }
        if (hasMinutes || (hasSeconds && (hasHours || hasDays))) {
            if (components++ > 0) {
                builder.append(' ')
            }
            builder.append(minutes).append('m')
        }
        if (hasSeconds) {
            if (components++ > 0) {
                builder.append(' ')
            }
            when {
                // With no larger unit and zero seconds, the sub-second size picks ms, us or ns.
                // For example, 1500 ns calls appendFractional(1, 500, 3, "us") and prints 1.5us.
                seconds != 0 || hasDays || hasHours || hasMinutes ->
                    appendFractional(builder, seconds, nanoseconds, 9, "s", false)
                nanoseconds >= 1000000 ->
                    appendFractional(builder, nanoseconds / 1000000, nanoseconds % 1000000, 6, "ms", false)
                nanoseconds >= 1000 ->
                    appendFractional(builder, nanoseconds / 1000, nanoseconds % 1000, 3, "us", false)
                else -> builder.append(nanoseconds).append("ns")
            }
        }
        // A negative value with several parts prints as -(1h 30m), because index 1 is just after
        // the minus sign.
        if (isNegative && components > 1) {
            builder.insert(1, '(').append(')')
        }
        return builder.toString()
    }

    companion object {
        val INFINITE: Long = DurationValues.durationOfMillis(4611686018427387903L)

        val NEG_INFINITE: Long = DurationValues.durationOfMillis(-4611686018427387903L)

        /** Adds [otherNanos] to [thisMillis] and returns the raw value of the sum. */
        @JvmStatic
        fun addValuesMixedRanges(thisMillis: Long, otherNanos: Long): Long {
            val nanosInMillis = 1000000L
            val otherMillis = otherNanos / nanosInMillis
            val resultMillis = DurationValues.addMillis(thisMillis, otherMillis)
            // Inside this range the sum fits as nanoseconds and is re-encoded with unit bit 0. shl
            // binds looser than + and *, so the whole sum is shifted. For example, otherNanos
            // 1500000 with a millisecond sum of 3 gives 3500000 shl 1. Outside the range the sum
            // falls back to millisecond storage.
            if (resultMillis in -4611686018426L until 4611686018427L) {
                DurationChecks.level
                return resultMillis * nanosInMillis + (otherNanos - otherMillis * nanosInMillis) shl 1
            }
            return DurationValues.durationOfMillis(resultMillis)
        }

        @JvmStatic
        fun appendFractional(
            builder: StringBuilder,
            whole: Int,
            fractional: Int,
            fractionalSize: Int,
            unit: String,
            isoZeroes: Boolean
        ) {
            builder.append(whole)
            if (fractional != 0) {
                builder.append('.')
                val fractionString = StringUtils.padWithZeros(fractionalSize, fractional.toString())
                // Cuts off trailing zeros. A padded fraction of 500000000 has lastNonZero 0, so it
                // prints one digit, while 123400000 keeps 123400.
                val lastNonZero = fractionString.indexOfLast { it != '0' }
                val digits = lastNonZero + 1
                if (!isoZeroes && digits < 3) {
                    builder.append(fractionString, 0, digits)
                } else {
                    // Round the number of digits up to a multiple of three.
                    builder.append(fractionString, 0, (lastNonZero + 3) / 3 * 3)
                }
            }
            builder.append(unit)
        }
    }
}
