package regex

/**
 * The string helpers the callers name through StringUtils, handing on to the Kotlin text functions.
 * Where a caller passes a default mask (bit 2: start index, bit 4: ignore case), a set bit takes
 * that argument's default.
 */
object StringUtils {
    @JvmStatic
    fun firstChar(s: CharSequence): Char? = s.firstOrNull()

    @JvmStatic
    fun firstOrNull(s: CharSequence): Char? = s.firstOrNull()

    @JvmStatic
    fun contains(s: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = s.contains(other, ignoreCase)

    @JvmStatic
    fun containsChar(s: CharSequence, c: Char): Boolean = s.contains(c)

    @JvmStatic
    fun isBlank(s: CharSequence): Boolean = s.isBlank()

    /** s left-padded with '0' to length characters. */
    @JvmStatic
    fun padWithZeros(length: Int, s: String): String = s.padStart(length, '0')

    @JvmStatic
    fun lastIndexOf(s: CharSequence, c: Char, startIndex: Int, mask: Int): Int =
        s.lastIndexOf(c, if (mask and 2 != 0) s.lastIndex else startIndex)

    @JvmStatic
    fun indexOfChar(s: CharSequence, c: Char, startIndex: Int, ignoreCase: Boolean, mask: Int): Int =
        s.indexOf(c, if (mask and 2 != 0) 0 else startIndex, if (mask and 4 != 0) false else ignoreCase)

    @JvmStatic
    fun substringAfterLast(s: String, delimiter: Char): String = s.substringAfterLast(delimiter)

    @JvmStatic
    fun trimSegment(s: String): String = s.trim()

    /** s without suffix at its end, when it ends with it. */
    @JvmStatic
    fun removeEnd(s: String, suffix: String): String = s.removeSuffix(suffix)
}
