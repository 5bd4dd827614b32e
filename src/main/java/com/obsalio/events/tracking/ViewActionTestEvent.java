package com.obsalio.events.tracking;

import com.obsalio.ObsalioEvent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ViewActionTestEvent extends ObsalioEvent {

    @SerializedName("ed")
    @Expose
    private Integer actionType;

    @SerializedName("eb")
    @Expose
    private String path;

    @Override // com.obsalio.ObsalioEvent
    public String eventCode() {
        return "n:vat";
    }

    /**
     * Stores only the numeric value, so UNKNOWN becomes -1. A null type throws
     * NullPointerException.
     */
    public final void setActionType(ViewActionType viewActionType) {
        this.actionType = Integer.valueOf(viewActionType.getValue());
    }

    public final void setPath(String str) {
        this.path = str;
    }
}
