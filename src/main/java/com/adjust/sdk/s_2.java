/*
 * Runnable keyed by a selector that does one of several context-based start-up tasks on whatever
 * thread runs it. Selectors 0 to 2 hand the context to a single static call. Selector 3 moves
 * stored app locales into the system locale service on Android 13 and later. Selector 4 starts a
 * fresh one-thread executor that runs selector 5, and any other value reaches the default call.
 */
package com.adjust.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;

import com.obsalio.ActionManager;
import com.tiktok.appevents.TTIdentifierFactory;

import java.lang.ref.WeakReference;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import m.y_2;

public final class s_2 implements Runnable {
    public final Context b;
    public final int a;

    public s_2(Context context, int type) {
        this.a = type;
        this.b = context;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0: {
                AdjustInstance.c(this.b);
                break;
            }
            case 1: {
                ActionManager.a(this.b);
                break;
            }
            case 2: {
                TTIdentifierFactory.a(this.b);
                break;
            }
            case 3: {
                // Pushes the stored app locales to the system locale service once the metadata holder is not yet enabled.
                Context context = this.b;
                // On API levels below 33 the whole block is skipped and only the flag at the end
                // of this case is set.
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 33) {
                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    if (context.getPackageManager().getComponentEnabledSetting(componentName) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                        s0.e_2 localeList;
                        if (sdkInt >= 33) {
                            // Walks the weak references in m.o_2.g and takes the locale service
                            // from the first delegate that is still alive and has a context;
                            // cleared references and null contexts are skipped.
                            z.a_2 it = new z.a_2(m.o_2.g);
                            Object localeManager = null;
                            while (it.hasNext()) {
                                m.o_2 delegate = (m.o_2) ((WeakReference) it.next()).get();
                                if (delegate == null) {
                                    continue;
                                }
                                Context delegateContext = ((y_2) delegate).k;
                                if (delegateContext == null) {
                                    continue;
                                }
                                localeManager = delegateContext.getSystemService("locale");
                                break;
                            }
                            // With no live delegate found, the fallback s0.e_2.b stands in for the
                            // platform list.
                            if (localeManager != null) {
                                LocaleList platformLocales = m.n.a(localeManager);
                                localeList = new s0.e_2(new s0.h_2(platformLocales));
                            } else {
                                localeList = s0.e_2.b;
                            }
                        } else {
                            localeList = m.o_2.c;
                            if (localeList == null) {
                                localeList = s0.e_2.b;
                            }
                        }
                        // Stored locales are written to the system only when the current list is
                        // empty, so an existing per-app choice is not overwritten.
                        if (localeList.a.isEmpty()) {
                            String storedLocales = k0.d_2.e(context);
                            Object localeManager = context.getSystemService("locale");
                            if (localeManager != null) {
                                m.n.b(localeManager, m.m_2.a(storedLocales));
                            }
                        }
                        // Enabling the component makes the check above fail on later runs, so this
                        // block is skipped while it stays enabled; DONT_KILL_APP keeps the process
                        // running through the change.
                        context.getPackageManager().setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    }
                }
                // Set on every pass through case 3, whether or not any locales were moved.
                m.o_2.f = true;
                break;
            }
            case 4: {
                // Core size 0, maximum 1 and zero keep-alive give a single worker thread that ends
                // once the queued selector-5 task has finished.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new s_2(this.b, 5));
                break;
            }
            default: {
                // Reached by selector 5 and by any other value not listed above.
                m2.f_2.t(this.b, new k2.d_2(0), m2.f_2.a, false);
                break;
            }
        }
    }
}
