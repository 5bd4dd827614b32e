package app.coroutines;

public enum CoroutineState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;

    /**
     * Built once from values(), so the entries keep declaration order.
     */
    private static final ml.a_2 $ENTRIES = k7.a_2.j(values());

    public static ml.a_2 getEntries() {
        return $ENTRIES;
    }
}
