/*
 * Routes Android messages to one of six behaviors, fixed by the mode given at construction, and
 * casts the untyped target to the type that mode needs. Codec queueing errors are not thrown; only
 * the first is stored in the enqueuer's AtomicReference. Messages a mode does not recognize reach
 * the base Handler only in mode 3 and the default branch; the other modes drop them.
 */
package app.analytics;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import broadcast.BroadcastDispatcher;
import broadcast.ReceiverEntry;
import com.google.android.exoplayer2.mediacodec.e_2;
import com.google.android.exoplayer2.mediacodec.f_2;
import com.google.android.gms.internal.ads.c54;

import platform.ServiceClient;
import safety.CrashGuard;
import coroutines.CoroutineLauncher;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchHandler extends Handler {

    // 'mode' selects how handleMessage() treats a message; 'target' is the object it acts on:
    //   0 = platform service reply (ServiceClient)
    //   1 = media codec input-buffer queueing (f_2)
    //   2 = forwarded to c54
    //   3 = session-lifecycle update (main looper)
    //   4 = dialog button clicks and dismissal
    //   other = delivery of pending local broadcasts (BroadcastDispatcher)
    public DispatchHandler() {
        // Binds to the calling thread's looper and leaves target null, so mode 4 needs target set
        // to a WeakReference before messages arrive.
        super();
        mode = 4;
    }

    public DispatchHandler(ServiceClient client) {
        super();
        mode = 0;
        target = client;
    }

    /**
     * The caller picks the looper and mode and must pass a target of the type that mode casts to,
     * or handleMessage throws ClassCastException.
     */
    public DispatchHandler(Object target, Looper looper, int mode) {
        super(looper);
        this.mode = mode;
        this.target = target;
    }

    public DispatchHandler(kotlin.coroutines.CoroutineContext coroutineContext) {
        // Uses the main looper, so session updates are handled on that thread whichever thread
        // builds the handler.
        super(Looper.getMainLooper());
        mode = 3;
        target = coroutineContext;
    }

    /**
     * what 0 queues a buffer, and what 1 queues a secure buffer while holding f_2.h. what 2 calls
     * enqueuer.e.b(), and any other value is stored as an IllegalStateException naming it.
     */
    private final void handleMediaCodecMessage(Message message) {
        f_2 enqueuer = (f_2) target;
        int what = message.what;
        e_2 params;
        if (what == 0) {
            params = (e_2) message.obj;
            int index = params.a;
            int size = params.b;
            long presentationTimeUs = params.d;
            int flags = params.e;
            try {
                enqueuer.a.queueInputBuffer(index, 0, size, presentationTimeUs, flags);
            } catch (RuntimeException e2) {
                AtomicReference atomicReference = enqueuer.d;
                // Stores the error only while the slot is empty: a failed compareAndSet is retried
                // until it succeeds or another error fills the slot, so the first error wins.
                while (!atomicReference.compareAndSet(null, e2) && atomicReference.get() == null) {
                }
            }
        } else if (what == 1) {
            params = (e_2) message.obj;
            int index = params.a;
            MediaCodec.CryptoInfo cryptoInfo = params.c;
            long presentationTimeUs = params.d;
            int flags = params.e;
            try {
                synchronized (f_2.h) {
                    enqueuer.a.queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags);
                }
            } catch (RuntimeException e2) {
                AtomicReference atomicReference = enqueuer.d;
                while (!atomicReference.compareAndSet(null, e2) && atomicReference.get() == null) {
                }
            }
        } else if (what != 2) {
            IllegalStateException illegalStateException = new IllegalStateException(String.valueOf(what));
            AtomicReference atomicReference = enqueuer.d;
            while (!atomicReference.compareAndSet(null, illegalStateException) && atomicReference.get() == null) {
            }
            params = null;
        } else {
            enqueuer.e.b();
            params = null;
        }
        // Only the two queueing cases leave params set, so only they pass params to f_2.d, even
        // when queueing failed.
        if (params != null) f_2.d(params);
    }

    @Override
    public final void handleMessage(Message message) {
        int what;
        switch (mode) {
            case 0:
                // Objects that already crashed are skipped.
                if (CrashGuard.crashingObjects.contains(this)) return;
                try {
                    ServiceClient client = (ServiceClient) target;
                    // A message whose what differs from replyMessage is ignored, and the client is
                    // not unbound.
                    if (message.what != client.replyMessage) return;
                    Bundle data = message.getData();
                    // A present error-type string turns the reply into onReply(null); otherwise
                    // the whole bundle is passed on.
                    if (data.getString("com.facebook.platform.status.ERROR_TYPE") != null) {
                        client.onReply(null);
                    } else {
                        client.onReply(data);
                    }
                    try {
                        // unbindService throws IllegalArgumentException when the connection is not
                        // bound; it is swallowed here, after the reply is already delivered.
                        client.context.unbindService(client);
                    } catch (IllegalArgumentException _ignored) {
                    }
                } catch (Throwable th) {
                    // Any failure while reading or replying, including a wrong target type, goes
                    // to CrashGuard instead of leaving the looper.
                    CrashGuard.handleThrowable(this, th);
                }
                return;

            case 1:
                handleMediaCodecMessage(message);
                return;

            case 2:
                ((c54) target).d(message);
                return;

            case 3:
                if (message.what == 3) {
                    String string;
                    Bundle data = message.getData();
                    // A missing bundle and a missing SessionUpdateExtra both yield an empty
                    // string, never null.
                    if (data == null || (string = data.getString("SessionUpdateExtra")) == null)
                        string = "";
                    Log.d("SessionLifecycleClient", "Session update received.");
                    CoroutineLauncher.launch(
                        CoroutineLauncher.scopeOf((kotlin.coroutines.CoroutineContext) target),
                        null, null,
                        new androidx.work.g_2(string, null, 2),
                        3);
                } else {
                    Log.w("SessionLifecycleClient", "Received unexpected event from the SessionLifecycleService: " + message);
                    super.handleMessage(message);
                }
                return;

            case 4:
                // what values -3, -2 and -1 are the button constants and carry a click listener in
                // obj. what 1 carries the dialog itself in obj and dismisses it.
                what = message.what;
                // The weak reference may be cleared, so the listener can receive a null dialog.
                if (what == DialogInterface.BUTTON_NEUTRAL || what == DialogInterface.BUTTON_NEGATIVE || what == DialogInterface.BUTTON_POSITIVE) {
                    ((DialogInterface.OnClickListener) message.obj).onClick(
                            (DialogInterface) ((WeakReference) target).get(),
                            message.what);
                } else if (what == 1) {
                    ((DialogInterface) message.obj).dismiss();
                }
                return;

            default:
                if (message.what == 1) {
                    // Drain the pending queue under the lock, then deliver outside it.
                    BroadcastDispatcher dispatcher = (BroadcastDispatcher) target;
                    // Repeats until the queue is empty, so broadcasts queued while receivers run
                    // are sent in this same message. The only exit is the return inside the lock.
                    while (true) {
                        int size;
                        app.repository.MultiSourceRepository[] pendingTasks;
                        synchronized (dispatcher.receivers) {
                            size = dispatcher.pendingBroadcasts.size();
                            if (size <= 0) {
                                return;
                            }
                            // Copying and then clearing under the receivers lock gives this batch
                            // to one thread, and new posts start a fresh queue.
                            pendingTasks = new app.repository.MultiSourceRepository[size];
                            dispatcher.pendingBroadcasts.toArray(pendingTasks);
                            dispatcher.pendingBroadcasts.clear();
                        }
                        for (app.repository.MultiSourceRepository item : pendingTasks) {
                            // primary is cast to the Intent and secondary to the list of
                            // ReceiverEntry objects for that Intent.
                            int count = ((ArrayList) item.secondary).size();
                            for (int k = 0; k < count; k++) {
                                ReceiverEntry entry = (ReceiverEntry) ((ArrayList) item.secondary).get(k);
                                if (!entry.dead) {
                                    entry.receiver.onReceive(dispatcher.context, (Intent) item.primary);
                                }
                            }
                        }
                    }
                }
                // Reached only when what is not 1, since the drain loop always ends by returning.
                super.handleMessage(message);
                return;
        }
    }

    public Object target;
    public final int mode;
}
