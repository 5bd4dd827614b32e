/*
 * Carries one object and its adapter to a background run, where the adapter's static save or
 * remove task does the database work.
 */
package com.obsalio;

/** One database job of RoomPersistenceAdapter: kind 1 saves the object, kind 0 removes it. */
public final class StorageTask implements Runnable {
    private final RoomPersistenceAdapter adapter;
    private final StorableObject object;
    private final int kind;

    public StorageTask(RoomPersistenceAdapter adapter, StorableObject object, int kind) {
        this.adapter = adapter;
        this.object = object;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 1 saves; kind 0 and any other value remove the object.
        if (kind == 1) {
            RoomPersistenceAdapter.saveObjectTask(adapter, object);
        } else {
            RoomPersistenceAdapter.removeObjectTask(adapter, object);
        }
    }
}
