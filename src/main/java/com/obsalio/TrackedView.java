/*
 * Gson model for a tracked view, with path and short code read from "pt" and "sc". It has getters
 * only.
 */
package com.obsalio;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public final class TrackedView extends BaseModel {
    @Expose
    @SerializedName("pt")
    private String path;
    @Expose
    @SerializedName("sc")
    private String shortCode;

    public final String getPath() {
        return this.path;
    }

    public final String getShortCode() {
        return this.shortCode;
    }
}
