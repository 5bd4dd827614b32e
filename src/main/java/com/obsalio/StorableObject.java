package com.obsalio;

/**
 * A model the SDK can keep in its database until it is sent: the row id it was stored under (-1
 * while not stored) and the time it was made.
 */
public abstract class StorableObject extends BaseModel {
    private transient long storageId = -1L;
    private transient long timestamp = System.currentTimeMillis();

    public final long getStorageId() {
        return storageId;
    }

    public final void setStorageId(long storageId) {
        this.storageId = storageId;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
