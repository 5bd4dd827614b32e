/*
 * Wraps the process-wide LocalBroadcastManager for a context and passes unregistration straight
 * through to it.
 */
package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/** The in-process broadcast registry (LocalBroadcastManager) receivers are registered with. */
public final class BroadcastRegistry {
    public final LocalBroadcastManager manager;

    private BroadcastRegistry(LocalBroadcastManager manager) {
        this.manager = manager;
    }

    /**
     * Each call builds a new wrapper, but all of them share the one manager instance that
     * LocalBroadcastManager.getInstance returns.
     */
    public static BroadcastRegistry getInstance(Context context) {
        return new BroadcastRegistry(LocalBroadcastManager.getInstance(context));
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }
}
