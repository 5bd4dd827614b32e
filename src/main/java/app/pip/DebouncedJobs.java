/*
 * Tracks the last launched action job in a static field. A bit mask of defaulted arguments decides
 * the settings and whether a new call replaces a running job or is dropped.
 */
package app.pip;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import coroutines.CoroutineLauncher;


import kotlin.jvm.functions.Function1;

public final class DebouncedJobs {
    public static Job job;

    // The mask bits pick the default value of the matching argument.
    public static void launchDebounced(CoroutineScope scope, long delayMillis, Function1 action, int mask) {
        CoroutineScope targetScope = scope;
        if ((mask & 1) != 0) {
            targetScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        }
        // No argument feeds this value: bit 2 alone chooses 5000 over the usual 1000.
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
        // Example: mask 12 sets bits 4 and 8, so the debounce is 300 and restart is false. If the
        // stored job is still active, the call returns without launching.
        boolean restart = (mask & 8) == 0;
        Job currentJob = job;
        if (currentJob != null && currentJob.isActive()) {
            if (!restart) {
                return;
            }
            Job runningJob = job;
            if (runningJob != null) {
                runningJob.cancel(null);
            }
            job = null;
        }
        job = CoroutineLauncher.launch(targetScope, null, null, new ActionStateRunning(timeoutMillis, action, debounceMillis, null), 3);
    }
}
