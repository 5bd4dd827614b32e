/*
 * Maps each screen or tab to a fixed path-like string, returned by getType. The sub-screens of the
 * medication reminder use its path as their prefix.
 */
package com.melvatec.pharmacysubapp.utils.extentions;

import app.util.common.CommonUtils;

import kotlin.enums.EnumEntries;

public enum PharmacyLogType {
    ALL_PHARMACY_TAB("/eczaneler/tum-eczaneler"),
    DUTY_PHARMACY_TAB("/eczaneler/nobetci-eczaneler"),
    LOCATION_PERMISSION("/lokasyon-izin"),
    LOCATION_SELECT("/lokasyon-secim"),
    HOSPITAL("/hastaneler"),
    MEDICATION_REMINDER("/ilac-hatirlatici"),
    MEDICATION_REMINDER_ADD_MEDICATION("/ilac-hatirlatici/ilac-ekle"),
    MEDICATION_REMINDER_ALL_MEDICATIONS("/ilac-hatirlatici/tum-ilaclar");

    /**
     * Built once from values(), so iteration follows declaration order.
     */
    private static final EnumEntries $ENTRIES = CommonUtils.newEnumBuffer(values());
    private final String type;

    private PharmacyLogType(String type) {
        this.type = type;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getType() {
        return this.type;
    }
}
