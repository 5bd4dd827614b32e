/*
 * Lists four notification permission states, each carrying a string equal to its constant name;
 * getEntries returns a list built once from values() in declaration order when the class
 * initialises.
 */
package com.obsalio.data;


public enum NotificationPermissionStatus {
    BLOCKED("BLOCKED"),
    DENIED("DENIED"),
    GRANTED("GRANTED"),
    NOT_DETERMINED("NOT_DETERMINED");
    
    private final String type;
    private static final kotlin.enums.EnumEntries $ENTRIES;

    NotificationPermissionStatus(String str) {
        this.type = str;
    }

    public final String getType() {
        return this.type;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    static {
        $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }
}
