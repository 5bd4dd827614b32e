package com.melvatec.pharmacysubapp.data.model

/**
 * Where a sponsor advertisement is shown; value is the wire integer of SponsorAdvertisement.adPlace.
 */
enum class AdPlace(val value: Int) {
    SPLASH_SCREEN(0),
    PHARMACY(1),
    HOSPITAL(2),
    MEDICATION_REMINDER_APP(3),
    UNKNOWN(-1);

    companion object {
        fun fromValue(value: Int?): AdPlace =
            entries.find { value != null && it.value == value } ?: UNKNOWN
    }
}
