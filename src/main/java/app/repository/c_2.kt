package app.repository

/**
 * How each ASCII character is written inside a JSON string: null where it stays as it is, else its
 * escape. Control characters become \u00XX, except the five with a short escape.
 */
object c_2 {
    @JvmField
    val e: Array<String?> = arrayOfNulls<String>(128).also { replacements ->
        for (ch in 0..0x1f) {
            replacements[ch] = String.format("\\u%04x", ch)
        }
        replacements['"'.code] = "\\\""
        replacements['\\'.code] = "\\\\"
        replacements['\t'.code] = "\\t"
        replacements['\b'.code] = "\\b"
        replacements['\n'.code] = "\\n"
        replacements['\r'.code] = "\\r"
        replacements[0x0c] = "\\f"
    }
}
