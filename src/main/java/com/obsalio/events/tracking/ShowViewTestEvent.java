/*
 * Tracking event with the fixed code n:shvt; its one exposed field, a path, is serialized under
 * the key eb and stays null until setPath is called.
 */
package com.obsalio.events.tracking;

import com.obsalio.ObsalioEvent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ShowViewTestEvent extends ObsalioEvent {

    @SerializedName("eb")
    @Expose
    private String path;

    @Override // com.obsalio.ObsalioEvent
    public String eventCode() {
        return "n:shvt";
    }

    public final String getPath() {
        return this.path;
    }

    public final void setPath(String str) {
        this.path = str;
    }
}
