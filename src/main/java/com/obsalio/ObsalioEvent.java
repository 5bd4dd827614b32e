package com.obsalio;

/**
 * Base of the SDK's events. Each event names its code; its own fields are sent beside it.
 */
public abstract class ObsalioEvent {
    public abstract String eventCode();
}
