/*
 * Hands out the SDK's shared parts. StateManager, RequestSender and RoomPersistenceAdapter are
 * built lazily on first request under the class lock, while the action manager, callbacks and
 * logger are built when the class loads. RequestSender is created with the StateManager from
 * getStateManager, so the two getters hand back parts that share one state.
 */
package com.obsalio;

/**
 * Holds the SDK's single parts.
 */
public final class NMSDKModule {
    private static StateManager stateManager;
    private static RequestSender requestSender;
    private static RoomPersistenceAdapter roomPersistenceAdapter;
    private static final ActionManager actionManager = new ActionManager();
    private static final ObsalioCallbacks obsalioCallbacks = new ObsalioCallbacks();
    private static final ObsalioLogger logger = new ObsalioLogger(true);

    private NMSDKModule() {
    }

    public static synchronized StateManager getStateManager() {
        if (stateManager == null) {
            stateManager = new StateManager();
        }
        return stateManager;
    }

    public static ObsalioLogger getLogger() {
        return logger;
    }

    public static synchronized RequestSender getRequestSender() {
        if (requestSender == null) {
            // getStateManager is synchronized on the same class lock; calling it from inside this
            // synchronized method re-enters that lock instead of blocking.
            requestSender = new RequestSender(getStateManager());
        }
        return requestSender;
    }

    public static synchronized RoomPersistenceAdapter getRoomPersistenceAdapter() {
        if (roomPersistenceAdapter == null) {
            roomPersistenceAdapter = new RoomPersistenceAdapter();
        }
        return roomPersistenceAdapter;
    }

    public static ActionManager getActionManager() {
        return actionManager;
    }

    public static ObsalioCallbacks getObsalioCallbacks() {
        return obsalioCallbacks;
    }

    /** The part that runs the SDK's internal calls (InternalObsalio): the request sender. */
    public static RequestSender getObsalioExecuter() {
        return getRequestSender();
    }
}
