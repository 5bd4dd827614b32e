/*
 * Reply carrying one permission flag from the key "allowed". It can also be built directly with a
 * value, and it has no setter.
 */
package com.obsalio;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public final class ResponsePermission extends ResponseBase {
    @Expose
    @SerializedName("allowed")
    private final boolean isAllowed;

    public final boolean isAllowed() {
        return this.isAllowed;
    }

    public ResponsePermission(boolean isAllowed) {
        this.isAllowed = isAllowed;
    }
}
