/*
 * Pairs each of the two pharmacy tabs with the position index it occupies, read through
 * getTabIndex. The all-pharmacies tab is 0 and the on-duty tab is 1.
 */
package com.melvatec.pharmacysubapp.utils.extentions;

import app.util.common.CommonUtils;

import kotlin.enums.EnumEntries;

public enum PharmacyTabType {
    ALL_PHARMACY_TAB(0),
    DUTY_PHARMACY_TAB(1);

    private static final EnumEntries $ENTRIES = CommonUtils.newEnumBuffer(values());
    private final int tabIndex;

    private PharmacyTabType(int i) {
        this.tabIndex = i;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getTabIndex() {
        return this.tabIndex;
    }
}
