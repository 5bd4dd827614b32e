package androidx.lifecycle;

import com.obsalio.RoomPersistenceAdapter;

/**
 * A merged posted job, chosen by kind; kind 21 (the only one the tree names) hands the push SDK's
 * stored rows to a fetch listener.
 */
public final class i_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public i_2(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override
    public final void run() {
        if (a == 21) {
            RoomPersistenceAdapter.notifyFetchCompleted((RoomPersistenceAdapter.OnFetchCompletedListener) b, (RoomPersistenceAdapter) c);
        }
    }
}
