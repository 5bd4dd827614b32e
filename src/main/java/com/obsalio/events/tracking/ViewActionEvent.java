package com.obsalio.events.tracking;

import com.obsalio.ObsalioEvent;

import com.google.gson.annotations.Expose;
import jc.c_2;

public final class ViewActionEvent extends ObsalioEvent {

    @c_2("ed")
    @Expose
    private Integer actionType;

    @c_2("ea")
    @Expose
    private String code;

    @Override // com.obsalio.ObsalioEvent
    public String eventCode() {
        return "n:va";
    }

    /**
     * Stores only the numeric value, so UNKNOWN becomes -1. A null type throws
     * NullPointerException.
     */
    public final void setActionType(ViewActionType viewActionType) {
        this.actionType = Integer.valueOf(viewActionType.getValue());
    }

    public final void setCode(String str) {
        this.code = str;
    }
}
