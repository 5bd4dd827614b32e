/*
 * Produces a t9_2 for a message class. The constructor combines the locator from s8_2.a() with a
 * shared AppCallbacks instance into one f9_2. a asks that f9_2 for the class's s9_2 and, if its
 * b() is true, wraps u9_2.a and the s9_2's a() in an o9_2; otherwise it builds the result with
 * n9_2.j.
 */
package com.google.android.gms.internal.consent_sdk;

import java.nio.charset.Charset;

import app.core2.AppCallbacks;

public final class g9_2 {
    private static final k9_2 zza;
    private final k9_2 zzb;

    static {
        zza = new AppCallbacks();
    }

    public g9_2() {
        int flags = x7_2.a;
        k9_2[] locators = new k9_2[]{
                s8_2.a(),
                zza
        };
        k9_2 locator = new f9_2(locators);
        Charset charset = z8_2.a;
        this.zzb = locator;
    }

    public final t9_2 a(Class<?> messageClass) {
        ca_2 loadTask = u9_2.a;
        boolean isAssignable = u8_2.class.isAssignableFrom(messageClass);
        if (!isAssignable) {
            int flags = x7_2.a;
        }
        s9_2 messageInfo = zzb.zzb(messageClass);
        boolean isProto2 = messageInfo.b();
        if (isProto2) {
            int flags = x7_2.a;
            n8_2 legacyHelper = o8_2.a;
            l9_2 messageType = messageInfo.a();
            return new o9_2(loadTask, messageType);
        } else {
            int flags = x7_2.a;
            int protoVersion = p9_2.a;
            int versionCode = d9_2.a;
            ca_2 loadTask2 = u9_2.a;
            int syntaxCategory = messageInfo.c();
            int syntax = syntaxCategory - 1;
            n8_2 selectedHelper;
            // The o8_2.a helper is passed on unless c() returns 2, in which case n9_2.j gets null.
            if (syntax != 1) {
                selectedHelper = o8_2.a;
            } else {
                selectedHelper = null;
            }
            int messageVersion = j9_2.a;
            return n9_2.j(messageInfo, loadTask2, selectedHelper);
        }
    }
}
