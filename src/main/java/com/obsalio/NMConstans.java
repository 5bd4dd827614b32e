package com.obsalio;

/**
 * Keys shared by link tracking and push detection. "_nm" marks a Obsalio push payload.
 */
public final class NMConstans {
    public static final NMConstans INSTANCE = new NMConstans(0);
    public static final String KEY_DEEPLINK = "nm_deeplink";
    public static final String KEY_CAMPAIGN_ID = "nm_campid";
    public static final String KEY_CAMPAIGN_NAME = "nm_campname";
    public static final String KEY_SOURCE = "nm_source";
    public static final String KEY_MEDIUM = "nm_medium";
    public static final String KEY_FID = "nm_fid";
    public static final String KEY_OBSALIO_PUSH = "_nm";

    private NMConstans() {}

    public NMConstans(int i) {}
}
