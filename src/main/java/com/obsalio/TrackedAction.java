/*
 * Gson model for a tracked action, with path, short code and action type read from "pt", "sc" and
 * "at". It has getters only, and a missing "at" leaves actionType null.
 */
package com.obsalio;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public final class TrackedAction extends BaseModel {
    @Expose
    @SerializedName("pt")
    private String path;
    @Expose
    @SerializedName("sc")
    private String shortCode;
    @Expose
    @SerializedName("at")
    private Integer actionType;

    public final String getPath() {
        return this.path;
    }

    public final String getShortCode() {
        return this.shortCode;
    }

    public final Integer getActionType() {
        return this.actionType;
    }
}
