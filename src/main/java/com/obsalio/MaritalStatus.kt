package com.obsalio

/**
 * The enum Marital status.
 */
enum class MaritalStatus(val key: Int) {
    /**
     * Single marital status.
     */
    SINGLE(0),

    /**
     * Married marital status.
     */
    MARRIED(1),

    /**
     * Not specified marital status.
     */
    NOT_SPECIFIED(2);

    /**
     * Unknown keys map to NOT_SPECIFIED instead of throwing; for example, fromKey(5) returns
     * NOT_SPECIFIED.
     */
    companion object {
        /**
         * From key marital status.
         *
         * @param key the key
         * @return the marital status
         */
        @JvmStatic
        fun fromKey(key: Int): MaritalStatus =
            values().firstOrNull { status -> status.key == key } ?: NOT_SPECIFIED
    }
}
