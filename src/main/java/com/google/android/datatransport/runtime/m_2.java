/*
 * Wraps a TransportContext.Builder so the backend name, priority and extras can be set in a chain,
 * each setter returning this, before a() builds the context.
 */
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.Priority;

/** A TransportContext builder: backend name (b), priority (d), extras (c), build (a). */
public final class m_2 {
    public final TransportContext.Builder builder;

    m_2(TransportContext.Builder builder) {
        this.builder = builder;
    }

    public m_2 b(String backendName) {
        builder.setBackendName(backendName);
        return this;
    }

    public m_2 d(Priority priority) {
        builder.setPriority(priority);
        return this;
    }

    public m_2 c(byte[] extras) {
        builder.setExtras(extras);
        return this;
    }

    /**
     * Builds from the same wrapped builder each time, so values set by earlier calls carry into
     * every later build.
     */
    public TransportContext a() {
        return builder.build();
    }
}
