package com.obsalio.events.tracking;

import com.obsalio.ObsalioEvent;

import com.google.gson.annotations.Expose;
import jc.c_2;

public final class ShowViewEvent extends ObsalioEvent {

    @c_2("ea")
    @Expose
    private String code;

    /**
     * The event code is the same for every instance. Only the code field varies.
     */
    @Override // com.obsalio.ObsalioEvent
    public String eventCode() {
        return "n:shv";
    }

    public final void setCode(String str) {
        this.code = str;
    }
}
