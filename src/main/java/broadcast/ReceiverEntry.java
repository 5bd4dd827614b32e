package broadcast;

import android.content.BroadcastReceiver;

/** A registered in-process receiver; dead once unregistered. */
public final class ReceiverEntry {
    public final BroadcastReceiver receiver;
    public boolean dead;

    public ReceiverEntry(BroadcastReceiver receiver) {
        this.receiver = receiver;
    }
}
