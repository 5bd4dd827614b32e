package t;

/**
 * Seven plain slots the Fenbenix player fills while it builds its SDK session (kind 0 the source,
 * kind 3 the config that FenbenixConfig reads).
 */
public final class SeriesListData {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public Object seventh;

    public SeriesListData() {
        this(0);
    }

    public SeriesListData(int kind) {
        this.kind = kind;
    }
}
