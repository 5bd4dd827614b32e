package selsano.view.common.components.feature;

public enum Orientation2 {
    HORIZONTAL,
    VERTICAL;

    /**
     * Built once from values() when the class loads; getEntries returns that same instance on
     * every call.
     */
    private static final ml.a_2 $ENTRIES =
            k7.a_2.j(values());

    public static ml.a_2 getEntries() {
        return $ENTRIES;
    }
}
