package com.obsalio;

import annotations.JsonName;
import annotations.ProfileField;

/**
 * Sets whether the user allows SMS, sent as "allowed" to /user/setSmsPermission; the reply is
 * parsed as a plain ResponseBase.
 */
public final class RequestSmsPermissionSet extends RequestBase {
    @ProfileField
    @JsonName("allowed")
    private boolean isAllowed;

    @Override
    public Class<? extends ResponseBase> getResponseClass() {
        return ResponseBase.class;
    }

    @Override
    public String path() {
        return "/user/setSmsPermission";
    }

    public final boolean isAllowed() {
        return this.isAllowed;
    }

    public final void setAllowed(boolean isAllowed) {
        this.isAllowed = isAllowed;
    }

    public RequestSmsPermissionSet(boolean isAllowed) {
        super(10, true);
        this.isAllowed = isAllowed;
    }
}
