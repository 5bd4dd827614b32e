package com.obsalio;

import annotations.JsonName;
import annotations.ProfileField;

/**
 * Permission reply whose value is read from the "allowed" field.
 */
public final class ResponsePermission extends ResponseBase {
    @ProfileField
    @JsonName("allowed")
    private final boolean isAllowed;

    public final boolean isAllowed() {
        return this.isAllowed;
    }

    public ResponsePermission(boolean isAllowed) {
        this.isAllowed = isAllowed;
    }
}
