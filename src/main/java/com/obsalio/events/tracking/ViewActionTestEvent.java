package com.obsalio.events.tracking;

import com.obsalio.ObsalioEvent;

import jc.a_2;
import jc.c_2;

public final class ViewActionTestEvent extends ObsalioEvent {

    @c_2("ed")
    @a_2
    private Integer actionType;

    @c_2("eb")
    @a_2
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
