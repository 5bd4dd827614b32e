/*
 * Request body for the WhatsApp permission call. It sends one boolean under the key "allowed" to
 * /user/setWhatsAppPermission, and the reply is read as a plain ResponseBase.
 */
package com.obsalio;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public final class RequestWhatsAppPermissionSet extends RequestBase {
    @Expose
    @SerializedName("allowed")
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

    /**
     * The flag can still be changed with setAllowed before the request is serialized.
     */
    public RequestWhatsAppPermissionSet(boolean isAllowed) {
        super(10, true);
        this.isAllowed = isAllowed;
    }
}
