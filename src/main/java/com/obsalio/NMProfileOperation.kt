/*
 * Maps four profile operations to raw names; fromRawName returns the exact match or null.
 */
package com.obsalio

enum class NMProfileOperation(val rawName: String) {
    ADD("ADD"),
    REMOVE("REMOVE"),
    SET("SET"),
    UNSET("UNSET");

    companion object {
        @JvmStatic
        fun fromRawName(rawName: String) = values().firstOrNull { it.rawName == rawName }
    }
}
