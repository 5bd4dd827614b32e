package f9;

/** A bandwidth estimate that follows the network type PersistentRingBuffer's network role reports. */
public final class x_2 {
    public int networkType;

    public static void a(x_2 meter, int networkType) {
        meter.networkType = networkType;
    }
}
