package com.obsalio.events.tracking;

import com.obsalio.ObsalioEvent;

import jc.a_2;
import jc.c_2;

public final class ViewActionEvent extends ObsalioEvent {

    @c_2("ed")
    @a_2
    private Integer actionType;

    @c_2("ea")
    @a_2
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
