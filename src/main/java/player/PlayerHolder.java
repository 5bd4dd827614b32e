package player;

import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayDeque;

/**
 * One holder for several roles the players share, told apart by kind:
 * the Fenbenix player and the view it plays in (kind 0, read by the ad sessions), the native
 * VideoView player's state (videoView, mediaPlayer, playbackListener, autoPlay), the activity a
 * navigation lookup reads (host), a queue of tasks each of which hands over to the next when it
 * finishes (currentTask, runNext), and plain slots for the other kinds (19 the Fenbenix content
 * reporter's page and items, 27 the coroutine defaults).
 */
public final class PlayerHolder {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    public Object player;
    /** Kind 0: the Fenbenix player bridge (the same object as player). */
    public Object bridge;
    public Object view;
    public Object resizeMode;

    public Object host;

    public Object videoView;
    public Object mediaPlayer;
    public Object playbackListener;
    public boolean autoPlay;

    public Object currentTask;
    public final ArrayDeque<AsyncTask<Void, Void, ?>> pendingTasks = new ArrayDeque<>();

    public PlayerHolder(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public PlayerHolder(Object player, View view) {
        this.kind = 0;
        this.player = player;
        this.bridge = player;
        this.view = view;
    }

    public PlayerHolder(int kind, boolean autoPlay) {
        this.kind = kind;
        this.autoPlay = autoPlay;
    }

    /** Starts the next queued task once none is running; an empty queue leaves the holder idle. */
    public void runNext() {
        if (currentTask != null) {
            return;
        }
        AsyncTask<Void, Void, ?> next = pendingTasks.poll();
        if (next != null) {
            currentTask = next;
            next.execute();
        }
    }
}
