package app.metadata;

/**
 * A crash session's user metadata (BackgroundTask kind 2 writes it): store the metadata store
 * (crashlytics metadata h_2), userId an AtomicMarkableReference holding the user id or null.
 */
public final class SessionWriter {
    public final Object store;
    public final Object userId;

    public SessionWriter(Object store, Object userId) {
        this.store = store;
        this.userId = userId;
    }
}
