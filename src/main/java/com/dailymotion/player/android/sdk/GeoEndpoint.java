/*
 * Holds the geo base URL, which the dailymotion.geo.url system property can override.
 */
package com.dailymotion.player.android.sdk;

public final class GeoEndpoint extends UrlEndpoint {
	public static final GeoEndpoint INSTANCE = new GeoEndpoint();

	public GeoEndpoint() {
		super(System.getProperty("dailymotion.geo.url", "https://geo.dailymotion.com"));
	}
}
