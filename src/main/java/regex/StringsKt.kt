/*
 * Provides String helpers for region, prefix and suffix matching, replacement, decimal parsing and
 * equality. Most of them delegate to java.lang.String, with ignoreCase choosing between the exact
 * and the case-insensitive variant. replace scans with indexOf and rebuilds the text in a
 * StringBuilder. The number parsers build the value as a negative number, so the most negative
 * value fits before the sign is applied.
 */
package regex

import com.bumptech.glide.e_2
import text.HashHelper

/**
 * Offsets come first and both strings last. ignoreCase false uses the exact Java overload.
 */
public fun regionMatches(
    thisOffset: Int,
    otherOffset: Int,
    length: Int,
    text: String,
    other: String,
    ignoreCase: Boolean
): Boolean {
    if (!ignoreCase) return (text as java.lang.String).regionMatches(thisOffset, other, otherOffset, length)
    return (text as java.lang.String).regionMatches(ignoreCase, thisOffset, other, otherOffset, length)
}

/**
 * Returns this unchanged when oldValue does not occur. Example: "ab".replace("", "-") matches at
 * 0, 1 and 2 and gives "-a-b-". A searchStep of at least 1 keeps an empty oldValue from matching
 * the same spot forever.
 */
public fun String.replace(oldValue: String, newValue: String): String? {
    var occurrenceIndex: Int = this.indexOf(oldValue, 0, false)
    if (occurrenceIndex < 0) return this
    val oldValueLength = oldValue.length
    var searchStep = 1
    if (oldValueLength >= 1) {
        searchStep = oldValueLength
    }
    // Capacity for a single replacement. A negative value means the length overflowed Int, which
    // throws OutOfMemoryError, as the standard library does.
    val newLengthHint = this.length - oldValueLength + newValue.length
    if (newLengthHint >= 0) {
        val builder = StringBuilder(newLengthHint)
        var copyStart = 0
        while (true) {
            // Copies the text between the previous match end and this match, then appends the
            // replacement.
            builder.append(this, copyStart, occurrenceIndex).append(newValue)
            copyStart = occurrenceIndex + oldValueLength
            // Once a match sits at the very end, which only an empty oldValue allows, no further
            // search is made.
            if (occurrenceIndex < this.length) {
                occurrenceIndex = this.indexOf(oldValue, occurrenceIndex + searchStep, false)
                // A result of -1 ends the loop. 0 cannot come back here, since each search starts
                // at least one past the previous match.
                if (occurrenceIndex > 0) {
                    continue
                }
            }
            // Appends the tail after the last match.
            return builder.append(this, copyStart, this.length).toString()
        }
    }
    throw OutOfMemoryError()
    return null
}

public fun String.replace(oldChar: Char, newChar: Char): String {
    return (this as java.lang.String).replace(oldChar, newChar)
}

public fun String.startsWith(startIndex: Int, prefix: String, ignoreCase: Boolean): Boolean {
    if (!ignoreCase) return (this as java.lang.String).startsWith(prefix, startIndex)
    // Compares prefix.length chars of this, from startIndex, against the whole prefix, ignoring
    // case.
    return regionMatches(startIndex, 0, prefix.length, this, prefix, ignoreCase)
}

public fun String.startsWith(prefix: String, ignoreCase: Boolean): Boolean {
    if (!ignoreCase) return (this as java.lang.String).startsWith(prefix)
    return regionMatches(0, 0, prefix.length, this, prefix, ignoreCase)
}

public fun String.endsWith(suffix: String, ignoreCase: Boolean): Boolean {
    if (!ignoreCase) return (this as java.lang.String).endsWith(suffix)
    // A suffix longer than the string gives a negative offset, which
    // java.lang.String.regionMatches answers with false.
    return (this as java.lang.String).regionMatches(true, this.length - suffix.length, suffix, 0, suffix.length)
}

public fun String.toIntOrNull(): Int? {
    e_2.d(10)
    val length = this.length
    if (length != 0) {
        var result = 0
        val firstChar = this[0]
        // A first char below '0' can only be a sign. Any other char below '0' fails, and so does a
        // lone sign.
        val compared = firstChar.compareTo('0')
        // Without a '-' the limit is -Int.MAX_VALUE, so the negated result still fits in Int.
        var limit = -2147483647
        var start: Int
        var isNegative: Boolean
        if (compared < 0) {
            start = 1
            if (length == 1) {
                return null
            }
            if (firstChar != '+') {
                if (firstChar != '-') {
                    return null
                }
                limit = Int.MIN_VALUE
                isNegative = true
            } else {
                isNegative = false
            }
        } else {
            isNegative = false
            start = 0
        }
        // Smallest value that may still be multiplied by the radix without overflow.
        var limitBeforeMul = -59652323
        while (start < length) {
            val digit = Character.digit(this[start].code, 10)
            if (digit < 0) {
                return null
            }
            if (result < limitBeforeMul) {
                // On the first crossing the bound is tightened to limit / 10, which is -214748364
                // for both limits. Crossing it again means the next multiply would overflow, so
                // the result is null.
                if (limitBeforeMul != -59652323) {
                    return null
                }
                limitBeforeMul = limit / 10
                if (result < limitBeforeMul) {
                    return null
                }
            }
            val multiplied = result * 10
            // Example "2147483648": result reaches -214748364, multiplied is -2147483640, and
            // limit + digit is -2147483647 + 8 = -2147483639, so null is returned. With a leading
            // '-' the limit is Int.MIN_VALUE and -2147483648 is returned.
            if (multiplied < limit + digit) {
                return null
            }
            result = multiplied - digit
            start++
        }
        if (isNegative) {
            return result
        }
        // Inputs without '-' are negated at the end; "12" accumulates -12 and returns 12.
        return -result
    }
    return null
}

/**
 * Same scheme as toIntOrNull with Long bounds. Here isNegative starts true for any leading char
 * below '0' and is cleared for '+'.
 */
public fun String.toLongOrNull(): Long? {
    e_2.d(10)
    val length = this.length
    if (length != 0) {
        var start = 0
        val firstChar = this[0]
        val compared = firstChar.compareTo('0')
        var limit = -9223372036854775807L
        var isNegative: Boolean
        if (compared < 0) {
            isNegative = true
            if (length == 1) {
                return null
            }
            if (firstChar != '+') {
                if (firstChar != '-') {
                    return null
                }
                limit = Long.MIN_VALUE
                start = 1
            } else {
                isNegative = false
                start = 1
            }
        } else {
            isNegative = false
        }
        var result = 0L
        // Smallest value that may still be multiplied by the radix without overflow.
        var limitBeforeMul = -256204778801521550L
        while (start < length) {
            val digit = Character.digit(this[start].code, 10)
            if (digit < 0) {
                return null
            }
            if (result < limitBeforeMul) {
                if (limitBeforeMul != -256204778801521550L) {
                    return null
                }
                limitBeforeMul = limit / 10
                if (result < limitBeforeMul) {
                    return null
                }
            }
            val multiplied = result * 10
            val digitValue = digit.toLong()
            if (multiplied < limit + digitValue) {
                return null
            }
            result = multiplied - digitValue
            start++
        }
        if (isNegative) {
            return result
        }
        return -result
    }
    return null
}

/**
 * The same reference, including two nulls, gives true. Otherwise a null on either side gives
 * false, and the fallback compares the lengths and then each char.
 */
public fun String?.contentEqualsSafe(other: String?): Boolean {
    val isString = HashHelper.isString(this)
    if (isString && other != null) {
        return (this as java.lang.String).contentEquals(other)
    }
    if (isString && HashHelper.isString(other)) {
        return this!!.equals(other)
    }
    if (this !== other) {
        if (this != null && other != null && this.length == other.length) {
            val length = this.length
            for (index: Int in 0 until length) {
                if (this[index] != other[index]) {
                    return false
                }
            }
            return true
        }
        return false
    }
    return true
}

/**
 * A null receiver equals only a null other. A null other against a non-null receiver gives false
 * in both Java calls.
 */
public fun String?.equalsMaybeIgnoreCase(other: String?, ignoreCase: Boolean): Boolean {
    if (this == null) {
        return other == null
    }
    if (!ignoreCase) {
        return (this as java.lang.String).equals(other)
    }
    return (this as java.lang.String).equalsIgnoreCase(other)
}
