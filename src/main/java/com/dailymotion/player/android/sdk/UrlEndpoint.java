/*
 * Base class for an endpoint that holds a single base URL string.
 */
package com.dailymotion.player.android.sdk;

public abstract class UrlEndpoint {
	public final String baseUrl;

	public UrlEndpoint(String baseUrl) {
		this.baseUrl = baseUrl;
	}
}
