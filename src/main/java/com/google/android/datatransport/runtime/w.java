package com.google.android.datatransport.runtime;

/** TransportContext.builder under the name its callers use. */
public final class w {
    private w() {
    }

    public static m_2 a() {
        return new m_2(TransportContext.builder());
    }
}
