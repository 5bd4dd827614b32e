/*
 * Tracking event with the fixed code n:shv; its one exposed field, the view code, is serialized
 * under the key ea and stays null until setCode is called.
 */
package com.obsalio.events.tracking;

import com.obsalio.ObsalioEvent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ShowViewEvent extends ObsalioEvent {

    @SerializedName("ea")
    @Expose
    private String code;

    @Override // com.obsalio.ObsalioEvent
    public String eventCode() {
        return "n:shv";
    }

    public final String getCode() {
        return this.code;
    }

    public final void setCode(String str) {
        this.code = str;
    }
}
