/*
 * Pairs a raw class with the DataEncoder that handles it, both fixed at construction.
 */
package app.http;

import encoding.DataEncoder;

public final class ClassAdapterPair {
    public final DataEncoder adapter;
    public final Class rawType;

    public ClassAdapterPair(Class rawType, DataEncoder adapter) {
        this.rawType = rawType;
        this.adapter = adapter;
    }
}
