package com.obsalio;

import annotations.JsonName;
import annotations.ProfileField;

/**
 * Tracked action whose path, short code and action type are read from "pt", "sc" and "at"; each
 * stays null when absent.
 */
public final class TrackedAction extends BaseModel {
    @ProfileField
    @JsonName("pt")
    private String path;
    @ProfileField
    @JsonName("sc")
    private String shortCode;
    @ProfileField
    @JsonName("at")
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
