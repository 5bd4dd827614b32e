package com.obsalio.events;

import com.google.gson.annotations.Expose;
import com.obsalio.ObsalioEvent;

/** The device's battery level in percent, sent when the system reports low battery. */
public final class ObsalioEventBatteryLevel extends ObsalioEvent {
    @Expose
    private final int level;

    public ObsalioEventBatteryLevel(int level) {
        this.level = level;
    }

    @Override
    public String eventCode() {
        return "n:bl";
    }
}
