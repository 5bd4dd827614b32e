package com.obsalio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A backend reply; requests that expect nothing more are answered with this plain form.
 */
public class ResponseBase extends BaseModel {
    @Expose
    @SerializedName("success")
    private boolean success;

    public final boolean isSuccess() {
        return this.success;
    }
}
