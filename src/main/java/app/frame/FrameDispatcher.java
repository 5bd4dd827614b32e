/*
 * Choreographer frame callback whose behaviour is chosen by the kind code fixed at construction,
 * applied to the payload it carries. Kind 0 resumes a waiting continuation with the frame time.
 * Kind 1 runs a plain Runnable. Any other kind treats the payload as a Context and posts work to
 * the main thread after a randomised delay.
 */
package app.frame;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.adjust.sdk.s_2;

import coroutines.CancellableContinuationHolder;
import coroutines.Dispatchers;

import app.coroutines.scheduler.CoroutineDispatcher;

import app.io.AsyncHandlerFactory;

import app.util.threadlocal.DispatcherHolder;

import java.util.Random;

public final class FrameDispatcher implements Choreographer.FrameCallback {
    /**
     * Must match the payload's type, because doFrame casts the payload without checking it.
     */
    public final int kind;
    public final Object payload;

    public FrameDispatcher(Runnable runnable, int i) {
        this.kind = i;
        this.payload = runnable;
    }

    public FrameDispatcher(ProfileInstallerInitializer profileInstallerInitializer, Context context) {
        this.kind = 2;
        this.payload = context;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        int i = this.kind;
        Object obj = this.payload;
        switch (i) {
            case 0:
                CoroutineDispatcher dispatcher = Dispatchers.dispatcher;
                ((CancellableContinuationHolder) obj).dispatchFrame(DispatcherHolder.chore, frameTimeNanos);
                return;
            case 1:
                ((Runnable) obj).run();
                return;
            default:
                Context context = (Context) obj;
                int sdkInt = Build.VERSION.SDK_INT;
                Looper mainLooper = Looper.getMainLooper();
                // Uses an asynchronous main-looper Handler on API 28 and up and a plain one below
                // that.
                Handler handler = sdkInt >= Build.VERSION_CODES.P ? AsyncHandlerFactory.createAsync(mainLooper) : new Handler(mainLooper);
                // nextInt(1000) yields 0 to 999, so the delay falls between 5000 and 5999 ms; for
                // example, 250 gives 5250.
                int nextInt = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new s_2(context, 4), (long) (nextInt + 5000));
                return;
        }
    }
}
