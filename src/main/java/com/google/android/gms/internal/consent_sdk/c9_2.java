/*
 * When run, calls a() on the held k2_2 and then passes Boolean.FALSE to the SplashStateHandler
 * stored as the adapter's target; the int code picks a switch branch, but both branches do the
 * same work.
 */
package com.google.android.gms.internal.consent_sdk;

import selsano.view.utils.extensions.CallbackAdapter;
import app.splash.SplashStateHandler;

public final class c9_2 implements Runnable {
	public final int a;
	public final CallbackAdapter b;
	public final k2_2 c;

	public c9_2(CallbackAdapter adapter, k2_2 loader, int i) {
		this.a = i;
		this.b = adapter;
		this.c = loader;
	}

	@Override
	public final void run() {
		switch (this.a) {
			case 0:
				k2_2 loader = this.c;
				loader.a();
				SplashStateHandler opening = (SplashStateHandler) this.b.target;
				opening.invoke(Boolean.FALSE);
				return;
			default:
				loader = this.c;
				loader.a();
				opening = (SplashStateHandler) this.b.target;
				opening.invoke(Boolean.FALSE);
		}
	}
}
