package com.dailymotion.player.android.sdk.ads.omid;

/**
 * Base type of the ad events built by {@link OmidEventParser}.
 */
public abstract class OmidEvent {}
