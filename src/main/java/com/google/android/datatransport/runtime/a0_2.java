/*
 * Lets the transport runtime's uploader be reached in steps: a() captures
 * TransportRuntime.getInstance(), and b() wraps that runtime's uploader. Upload.a then forwards
 * one context and attempt number to logAndUpdateState and returns its backend response unchanged.
 */
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.runtime.backends.BackendResponse;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;

/** TransportRuntime.getInstance (a), its uploader (b) and that uploader's logAndUpdateState (a). */
public final class a0_2 {
    public final TransportRuntime runtime;

    private a0_2(TransportRuntime runtime) {
        this.runtime = runtime;
    }

    public static a0_2 a() {
        return new a0_2(TransportRuntime.getInstance());
    }

    public Upload b() {
        return new Upload(runtime.getUploader());
    }

    public static final class Upload {
        public final Uploader uploader;

        Upload(Uploader uploader) {
            this.uploader = uploader;
        }

        public BackendResponse a(TransportContext context, int attempt) {
            return uploader.logAndUpdateState(context, attempt);
        }
    }
}
