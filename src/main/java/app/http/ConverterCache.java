/*
 * Records load chains in a map keyed by the data, resource and transcode classes, writing under
 * the map's own lock.
 */
package app.http;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import collection.CompactMap;

import decoding.DecodeStep;
import decoding.LoadChain;

import keys.ClassTripleKey;

import transcoding.PassThroughTranscoder;

public final class ConverterCache {
    /**
     * Placeholder stored in place of a null chain: a single pass-through step from Object to
     * Object.
     */
    public static final LoadChain EMPTY_ENTRY = new LoadChain(Object.class, Object.class, Object.class, Collections.singletonList(new DecodeStep(Object.class, Object.class, Object.class, Collections.emptyList(), new PassThroughTranscoder(0), null)), null);
    public final CompactMap cache = new CompactMap(0);
    public final AtomicReference lastValue = new AtomicReference<>();

    public final void put(Class dataClass, Class resourceClass, Class transcodeClass, LoadChain loadChain) {
        synchronized (this.cache) {
            CompactMap map = this.cache;
            ClassTripleKey key = new ClassTripleKey(dataClass, resourceClass, transcodeClass);
            // A null chain is replaced by EMPTY_ENTRY, so the map never holds null for a key
            // triple.
            if (loadChain == null) {
                loadChain = EMPTY_ENTRY;
            }
            map.put(key, loadChain);
        }
    }
}
