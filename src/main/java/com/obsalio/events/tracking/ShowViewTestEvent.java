package com.obsalio.events.tracking;

import com.obsalio.ObsalioEvent;

import com.google.gson.annotations.Expose;
import jc.c_2;

public final class ShowViewTestEvent extends ObsalioEvent {

    @c_2("eb")
    @Expose
    private String path;

    /**
     * The event code is the same for every instance. Only the path field varies.
     */
    @Override // com.obsalio.ObsalioEvent
    public String eventCode() {
        return "n:shvt";
    }

    public final void setPath(String str) {
        this.path = str;
    }
}
