package app.core2;

import androidx.room.v_2;

/**
 * The application's single store over the analytics bridge (AppDependencyFactory id 4); it keeps
 * the bridge it is built with.
 */
public final class LocalDataStore {
    public final v_2 analytics;

    public LocalDataStore(v_2 analytics) {
        this.analytics = analytics;
    }
}
