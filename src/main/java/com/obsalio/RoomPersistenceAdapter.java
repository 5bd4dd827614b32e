/*
 * Keeps StorableObject instances in a Room table as encrypted JSON plus an encrypted class name,
 * and rebuilds them on fetch. Every public call queues work on one single-thread executor, so
 * saves, removals and fetches run one at a time, in submission order, off the calling thread. A
 * fetch decrypts each row, looks up the class by name, decodes the object with this adapter's own
 * Gson and stamps the row's id and timestamp onto it. Rows that fail any of these steps are
 * deleted. The fetch listener is called on the executor thread.
 */
package com.obsalio;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RoomPersistenceAdapter {
    private final NMRoomUtil obsalioRoomDao;
    private final ExecutorService executorService;
    private final Gson gson;

    // Static entry points used by the executor tasks.
    public static void saveObjectTask(RoomPersistenceAdapter adapter, StorableObject task) {
        adapter.insertObjectToDatabase(task);
    }

    public static void removeObjectTask(RoomPersistenceAdapter adapter, StorableObject task) {
        removeStoredObject(adapter, task);
    }

    public static void notifyFetchCompleted(OnFetchCompletedListener fetchCompletedListener, RoomPersistenceAdapter adapter) {
        fetchAndNotify(fetchCompletedListener, adapter);
    }

    private final void insertObjectToDatabase(StorableObject storableObject) {
        // Objects that already have a storage id are stored already.
        if (storableObject.getStorageId() != -1L) {
            return;
        }

        try {
            // The JSON and the class name are encrypted separately so that fetch can decrypt each
            // one; the object's timestamp is stored unencrypted beside them.
            obsalioRoomDao.insertRequest(new NMRoom.Request(0L, EncryptionUtil.encrypt(gson.toJson(storableObject)), EncryptionUtil.encrypt(storableObject.getClass().getName()), storableObject.getTimestamp()));
        } catch (Throwable throwable) {
            NMSDKModule.getLogger().d("Insert object failed.");
        }
    }

    private static final void removeStoredObject(RoomPersistenceAdapter adapter, StorableObject it) {
        // The class name is encrypted before the delete, matching the form insert writes. Fetch's
        // cleanup, by contrast, passes the stored column as it is.
        adapter.removeObjectFromDatabase(it.getStorageId(), it.getTimestamp(), EncryptionUtil.encrypt(it.getClass().getName()));
    }

    private static final void saveStoredObject(RoomPersistenceAdapter adapter, StorableObject it) {
        adapter.insertObjectToDatabase(it);
    }

    private final List<StorableObject> fetchObjectsInDatabase() {
        List objects = null;
        try {
            objects = new ArrayList();
            List requestStorages = obsalioRoomDao.getAllRequests(System.currentTimeMillis());
            for (NMRoom.Request multiRequestStorage : (ArrayList<NMRoom.Request>) requestStorages) {
                try {
                    String decryptedRequest = EncryptionUtil.decrypt(multiRequestStorage.getData());
                    Class decryptedClazz = Class.forName(EncryptionUtil.decrypt(multiRequestStorage.getClassName()));
                    Object decodedObject = gson.fromJson(decryptedRequest, decryptedClazz);
                    StorableObject storableObject = (StorableObject) decodedObject;
                    // Copying the id and timestamp from the row lets removeObject delete this
                    // exact row later.
                    storableObject.setStorageId(multiRequestStorage.getId());
                    storableObject.setTimestamp(multiRequestStorage.getTimestamp());
                    objects.add(storableObject);
                } catch (Throwable decryptException) {
                    // A row that cannot be decrypted, resolved to a class or decoded is deleted,
                    // so later fetches skip it; the loop then continues with the next row.
                    removeObjectFromDatabase(multiRequestStorage.getId(), multiRequestStorage.getTimestamp(), multiRequestStorage.getClassName());
                    NMSDKModule.getLogger().d("Failed to decrypt request with id \"" + multiRequestStorage.getId() + "\". Removed from database.");
                }
            }
        } catch (Throwable fetchException) {
            NMSDKModule.getLogger().d("Fetch query failed.");
            // A failed query reports null to the listener, while an empty table yields an empty
            // list.
            objects = null;
        }
        return objects;
    }

    private final void removeObjectFromDatabase(long id, long timestamp, String className) {
        try {
            obsalioRoomDao.removeObject(id, timestamp, className);
        } catch (Exception deleteException) {
            NMSDKModule.getLogger().d("Delete object failed.");
        }
    }

    private static final void fetchAndNotify(OnFetchCompletedListener fetchCompletedListener, RoomPersistenceAdapter adapter) {
        fetchCompletedListener.onFetchCompleted(adapter.fetchObjectsInDatabase());
    }

    public final void saveObject(StorableObject storableObject) {
        StorageTask task = new StorageTask(this, storableObject, 1);
        // Each public method only queues work and returns at once. Failures are logged on the
        // executor thread, not thrown to the caller.
        executorService.execute(task);
    }

    public final void fetchObjects(OnFetchCompletedListener fetchCompletedListener) {
        androidx.lifecycle.i_2 task = new androidx.lifecycle.i_2(21, fetchCompletedListener, this);
        executorService.execute(task);
    }

    public final void removeObject(StorableObject storableObject) {
        StorageTask task = new StorageTask(this, storableObject, 0);
        executorService.execute(task);
    }

    public RoomPersistenceAdapter() {
        // A single thread keeps database work in submission order, so a save queued before a fetch
        // runs before it.
        ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
        this.executorService = singleThreadExecutor;
        this.obsalioRoomDao = NMRoom.Companion.getDatabase(NMMainModule.getContext()).obsalioRoomDao();
        GsonBuilder builder = GsonProvider.createBuilder();
        Boolean enabled = Boolean.TRUE;
        PassThroughAdapterFactory factory = new PassThroughAdapterFactory(null, enabled);
        // Both adapter factories are added to the builder before create, so stored objects are
        // written and read through them.
        builder.registerTypeAdapterFactory(factory);
        builder.registerTypeAdapterFactory(new AdapterFactoryWrapper(GsonProvider.adapterFactory));
        this.gson = builder.create();
    }

    public interface OnFetchCompletedListener {
        /**
         * Receives null when the query failed; otherwise it receives the decoded objects, on the
         * executor thread.
         */
        void onFetchCompleted(List<? extends StorableObject> objects);
    }
}
