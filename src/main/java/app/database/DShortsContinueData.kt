package app.database

/**
 * A pooled connection's access to its raw SQLite connection, as Room's transaction code reaches it
 * (room-runtime 2.7 keeps its own RawConnectionAccessor internal): only the member callers use.
 */
interface DShortsContinueData {
    fun connection(): Any?
}
