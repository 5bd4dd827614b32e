/*
 * Ties each host application constant to an Android package name string, which getPackageName
 * returns unchanged. getEntries lists the seven constants in declaration order, with STANDALONE
 * last.
 */
package com.lorlemex.norlavik.namazmodule.view.base.adversitement;


public enum ApplicationType {
    FANATIK("com.imobilecode.fanatik"),
    POSTA("com.dogan.posta"),
    HURRIYET("hurriyet.mobil.android"),
    MILLIYET("com.amvg.milliyet.main"),
    SELSANO("selsano.view"),
    CNNTURK("dogantv.cnnturk"),
    STANDALONE("com.lorlemex.norlavik.Namaz");

    private static final kotlin.enums.EnumEntries<ApplicationType> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    /**
     * Set once by the constructor, so each constant keeps the same string for the life of the
     * process.
     */
    private final String packageName;

    ApplicationType(String str2) {
        this.packageName = str2;
    }

    public static kotlin.enums.EnumEntries<ApplicationType> getEntries() {
        return entries;
    }

    public final String getPackageName() {
        return this.packageName;
    }
}
