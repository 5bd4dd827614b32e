/*
 * Builds full ad unit ids by appending each constant's path suffix to a prefix read from
 * PharmacyAdConfig on every call.
 */
package com.melvatec.pharmacysubapp.utils.ad;

import app.util.common.CommonUtils;

import kotlin.enums.EnumEntries;

public enum PharmacyAdUnitType {
    INTERSTITIAL("/diger/interstitial_320x480");

    private static final EnumEntries $ENTRIES = CommonUtils.newEnumBuffer(values());
    private final String suffix;

    private PharmacyAdUnitType(String suffix) {
        this.suffix = suffix;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String fullUnitId() {
        String prefix = PharmacyAdConfig.INSTANCE.getAdUnitPrefix();
        // With no configured prefix the result is "" rather than the bare suffix, so callers get
        // either a complete id or nothing.
        return prefix != null ? prefix + this.suffix : "";
    }

    public final String getSuffix() {
        return this.suffix;
    }
}
