package app.pip;

import androidx.lifecycle.y_2;

import coroutines.h1_2;
import coroutines.o1_2;
import kotlinx.coroutines.CoroutineScope;
import dm.z_2;
import util.threadlocal.o_2;

import kotlin.jvm.functions.Function1;
public final class DebouncedJobs {
    public static o1_2 job;

    // The mask bits pick the default value of the matching argument.
    public static void launchDebounced(y_2 scope, long delayMillis, Function1 action, int mask) {
        CoroutineScope targetScope = scope;
        if ((mask & 1) != 0) {
            targetScope = z_2.b(o_2.a);
        }
        long timeoutMillis;
        if ((mask & 2) != 0) {
            timeoutMillis = 5000;
        } else {
            timeoutMillis = 1000;
        }
        long debounceMillis = delayMillis;
        if ((mask & 4) != 0) {
            debounceMillis = 300;
        }
        // Bit 8 clear means a still-running job is cancelled and replaced; bit 8 set means this
        // call is dropped.
        boolean restart = (mask & 8) == 0;
        h1_2 currentJob = job;
        if (currentJob != null && currentJob.a()) {
            if (!restart) {
                return;
            }
            h1_2 runningJob = job;
            if (runningJob != null) {
                runningJob.h(null);
            }
            job = null;
        }
        // Only the newest job is kept in the shared static field, so later calls see and manage
        // it.
        job = z_2.q(targetScope, null, null, new ActionStateRunning(timeoutMillis, action, debounceMillis, null), 3);
    }
}
