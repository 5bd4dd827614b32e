package com.obsalio;

import annotations.JsonName;
import annotations.ProfileField;

/**
 * Sets whether the user allows WhatsApp, sent as "allowed" to /user/setWhatsAppPermission; the
 * reply is parsed as a plain ResponseBase.
 */
public final class RequestWhatsAppPermissionSet extends RequestBase {
    @ProfileField
    @JsonName("allowed")
    private boolean isAllowed;

    @Override
    public Class<? extends ResponseBase> getResponseClass() {
        return ResponseBase.class;
    }

    @Override
    public String path() {
        return "/user/setWhatsAppPermission";
    }

    public final boolean isAllowed() {
        return this.isAllowed;
    }

    public final void setAllowed(boolean isAllowed) {
        this.isAllowed = isAllowed;
    }

    public RequestWhatsAppPermissionSet(boolean isAllowed) {
        super(10, true);
        this.isAllowed = isAllowed;
    }
}
