/*
 * Request that posts one push-receive event to /event/fire, wrapped as a one-element "events"
 * list. It keeps RequestBase's response class because it does not override it.
 */
package com.obsalio;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import app.util.common.CommonUtils;

public final class RequestPushReceiveEvent extends RequestBase {
    @Expose
    @SerializedName("events")
    private final List<ObsalioEvent> events;

    public final List<ObsalioEvent> getEvents() {
        return this.events;
    }

    @Override
    public String path() {
        return "/event/fire";
    }

    public RequestPushReceiveEvent(ObsalioEvent event) {
        super(0, false, 3, null);
        this.events = CommonUtils.singletonList(event);
    }
}
