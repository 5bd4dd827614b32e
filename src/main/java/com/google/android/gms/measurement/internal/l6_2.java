package com.google.android.gms.measurement.internal;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The measurement service an app receiver reports to: its log (a().v().a), its worker (b().t),
 * its flags (u().s) and the work the receiver asks for (batches to upload, triggers to handle).
 */
public class l6_2 {
    public final Set<String> enabledFlags = new HashSet<>();
    public final Executor worker = Executors.newSingleThreadExecutor();
    public int batchUploads;
    public int triggerRuns;

    public l6_2 a() {
        return this;
    }

    public l6_2 v() {
        return this;
    }

    public void a(String message) {
        Log.v("FA", message);
    }

    public l6_2 b() {
        return this;
    }

    public void t(Runnable work) {
        worker.execute(work);
    }

    public l6_2 u() {
        return this;
    }

    public boolean s(String appId, String flag) {
        return enabledFlags.contains(flag);
    }

    public void uploadBatches() {
        batchUploads++;
    }

    public void handleTriggers() {
        triggerRuns++;
    }
}
