/*
 * Checks that the caller is on the main thread and that the pending set is empty.
 */
package app.threading;

import android.os.Looper;

import com.google.android.gms.internal.measurement.o8_2;

import java.util.HashSet;
import java.util.Iterator;

import checks.Checks;
import threads.MainThreadCache;

public final class MainThreadGuard {

    public final HashSet pending = new HashSet<>();

    public final void checkIdle() {
        // The main thread is looked up once from the main Looper and cached; getMainLooper returns
        // the same looper whichever thread calls it.
        if (MainThreadCache.mainThread == null) {
            MainThreadCache.mainThread = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() == MainThreadCache.mainThread) {
            Iterator iterator = this.pending.iterator();
            // The set is expected to be empty here.
            if (iterator.hasNext()) {
                // A non-empty set throws whatever o8_2.h returns for its iterator.
                throw o8_2.h(iterator);
            }
            return;
        }
        // Calls from any other thread end in Checks.throwIllegalState.
        Checks.throwIllegalState("Must be called on the Main thread.");
    }
}
