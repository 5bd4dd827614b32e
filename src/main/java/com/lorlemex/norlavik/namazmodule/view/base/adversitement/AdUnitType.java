package com.lorlemex.norlavik.namazmodule.view.base.adversitement;

import app.util.common.a_2;

public enum AdUnitType {
    ANASAYFA,
    STICKY;

    /**
     * Built once from values(), in declaration order.
     */
    private static final ml.a_2 entries = a_2.j(values());

    public static ml.a_2 getEntries() {
        return entries;
    }
}
