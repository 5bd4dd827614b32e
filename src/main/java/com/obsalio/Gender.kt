/*
 * Maps integer keys to genders; fromKey returns the first entry whose key matches and falls back
 * to NOT_SPECIFIED, so key 7 gives NOT_SPECIFIED.
 */
package com.obsalio

internal enum class Gender(val key: Int) {
    MALE(0),
    FEMALE(1),
    NOT_SPECIFIED(2);

    companion object {
        @JvmStatic
        fun fromKey(key: Int): Gender {
            for (gender in entries) {
                if (gender.key == key) {
                    return gender
                }
            }
            return NOT_SPECIFIED
        }
    }
}
