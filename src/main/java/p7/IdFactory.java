package p7;

import java.util.UUID;

/** Ids for Fenbenix sessions. */
public final class IdFactory {
    private IdFactory() {
    }

    /** A new random id. */
    public static String newId() {
        return UUID.randomUUID().toString();
    }
}
