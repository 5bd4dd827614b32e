/*
 * Lists the three states a loaded resource can report: loading, success or error.
 */
package com.melvatec.pharmacysubapp.utils.constants;

import app.util.common.CommonUtils;

import kotlin.enums.EnumEntries;

public enum ResourceStatus {
    LOADING,
    SUCCESS,
    ERROR;

    /**
     * Built once from values(), so it keeps declaration order.
     */
    private static final EnumEntries $ENTRIES = CommonUtils.newEnumBuffer(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
