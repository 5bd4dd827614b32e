package app.coroutines.scheduler;

public enum WorkerState {
    CPU_ACQUIRED,
    BLOCKING,
    PARKING,
    DORMANT,
    TERMINATED;

    /**
     * Entries keep declaration order. Reordering the constants changes the ordinals that
     * WorkerStateMapping indexes by.
     */
    private static final ml.a_2 $ENTRIES = k7.a_2.j(values());

    public static ml.a_2 getEntries() {
        return $ENTRIES;
    }
}
