/*
 * WebView subclass that holds a Handler and an f0_2 instance, and queues call strings onto that
 * handler instead of running them on the calling thread; c starts false.
 */
package com.google.android.gms.internal.consent_sdk;

import android.os.Handler;
import android.webkit.WebView;
import com.google.common.util.concurrent.r_2;

public final class a0_2 extends WebView {
    public static final int d;
    public final Handler a;
    public boolean c = false;
    public final f0_2 b;

    static {
        d = 0;
    }

    public a0_2(c0_2 context, Handler handler, f0_2 viewModel) {
        super(context);
        this.a = handler;
        this.b = viewModel;
    }

    public final void a(String function, String param) {
        // Builds the call text by plain concatenation, e.g. function "f" and param "1" give
        // "f(1);"; param goes in unquoted.
        String script = function + "(" + param + ");";
        // The r_2 task carries this view and the script and is posted to run later on the
        // handler's thread.
        r_2 task = new r_2(5, this, script);
        a.post(task);
    }
}
