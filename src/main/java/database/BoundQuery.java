package database;

/**
 * An SQL statement with its bound arguments. Arguments are 1-based: slot i of bindingTypes says
 * which array holds argument i (1 long, 2 double, 3 string, 4 blob, 5 null), and slot 0 is unused.
 */
public final class BoundQuery {
    public final String sql;

    public final int[] bindingTypes;

    public final long[] longBindings;

    public final double[] doubleBindings;

    public final String[] stringBindings;

    public final byte[][] blobBindings;

    public BoundQuery(String sql, int argCount) {
        this.sql = sql;
        this.bindingTypes = new int[argCount + 1];
        this.longBindings = new long[argCount + 1];
        this.doubleBindings = new double[argCount + 1];
        this.stringBindings = new String[argCount + 1];
        this.blobBindings = new byte[argCount + 1][];
    }
}
