package broadcast;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

import app.repository.MultiSourceRepository;

/**
 * In-process broadcasts waiting to be delivered (pendingBroadcasts: each an intent, primary, with
 * its ReceiverEntry list, secondary), guarded by the receivers map; delivered in the context.
 */
public final class BroadcastDispatcher {
    public final Context context;
    public final HashMap<Object, ArrayList<ReceiverEntry>> receivers = new HashMap<>();
    public final ArrayList<MultiSourceRepository> pendingBroadcasts = new ArrayList<>();

    public BroadcastDispatcher(Context context) {
        this.context = context;
    }
}
