package com.obsalio;

import annotations.JsonName;
import annotations.ProfileField;

/**
 * Tracked view whose path and short code are read from "pt" and "sc".
 */
public final class TrackedView extends BaseModel {
    @ProfileField
    @JsonName("pt")
    private String path;
    @ProfileField
    @JsonName("sc")
    private String shortCode;

    public final String getPath() {
        return this.path;
    }

    public final String getShortCode() {
        return this.shortCode;
    }
}
