package com.obsalio;

import com.google.gson.annotations.Expose;

/** The SDK's own error report: where it happened (type) and what went wrong (message). */
public final class ObsalioLogEvent extends ObsalioEvent {
    @Expose
    private final String type;
    @Expose
    private final String message;

    public ObsalioLogEvent(String type, String message) {
        this.type = type;
        this.message = message;
    }

    @Override
    public String eventCode() {
        return "n:log";
    }
}
