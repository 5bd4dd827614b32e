package com.melvatec.pharmacysubapp.data.model

/**
 * value is the wire integer; lookups match on it, not on ordinal.
 */
enum class ViewType(val value: Int) {
    SHOW(0),
    HIDE(1),
    DAILY(2);

    companion object {
        // Unknown or missing values fall back to SHOW
        fun fromValue(value: Int?): ViewType =
            entries.find { value != null && it.value == value } ?: SHOW
    }
}
