package com.lorlemex.norlavik.namazmodule.view.base.adversitement;

import app.util.common.a_2;

public enum ApplicationType {
    FANATIK("com.imobilecode.fanatik"),
    POSTA("com.dogan.posta"),
    HURRIYET("hurriyet.mobil.android"),
    MILLIYET("com.amvg.milliyet.main"),
    SELSANO("selsano.view"),
    CNNTURK("dogantv.cnnturk"),
    STANDALONE("com.lorlemex.norlavik.Namaz");

    private static final ml.a_2 entries = a_2.j(values());
    /**
     * The Android package name tied to each constant, returned unchanged by getPackageName.
     */
    private final String packageName;

    ApplicationType(String str2) {
        this.packageName = str2;
    }

    public static ml.a_2 getEntries() {
        return entries;
    }

    public final String getPackageName() {
        return this.packageName;
    }
}
