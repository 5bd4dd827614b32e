/*
 * A FrameLayout that keeps references to the player's ad container, cast controls and web view
 * through plain getters and setters. The setters only store a reference; none of this shown code
 * adds a view as a child or removes one. The constructor rejects a null Context and sets a fixed
 * background colour.
 */
package com.dailymotion.player.android.sdk;

import android.content.Context;
import android.widget.FrameLayout;

import com.dailymotion.player.android.sdk.ads.ima.AdContainerView;
import com.dailymotion.player.android.sdk.cast.controls.CastControlsView;
import com.dailymotion.player.android.sdk.webview.PlayerWebView;

public final class PlayerContainerView extends FrameLayout {
	public AdContainerView adContainerView;
	public CastControlsView castControlsView;
	public PlayerWebView playerWebView;

	public PlayerContainerView(Context context) {
		super(context);
		// Throws NullPointerException on a null Context, but only after the FrameLayout
		// constructor has already received it.
		context.getClass();
		setBackgroundColor(-16777216);
	}

	public final AdContainerView getAdContainerView() {
		return this.adContainerView;
	}

	public final CastControlsView getCastControlsView() {
		return this.castControlsView;
	}

	public final PlayerWebView getPlayerWebView() {
		return this.playerWebView;
	}

	public final void setAdContainerView(AdContainerView adContainerView) {
		this.adContainerView = adContainerView;
	}

	public final void setCastControlsView(CastControlsView castControlsView) {
		this.castControlsView = castControlsView;
	}

	public final void setPlayerWebView(PlayerWebView playerWebView) {
		this.playerWebView = playerWebView;
	}
}
