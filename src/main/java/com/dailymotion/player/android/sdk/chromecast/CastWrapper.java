/*
 * Tracks cast session work: a wrapper holds the current cast media, an optional controls view
 * controller, a mutex that starts unlocked, and a list of weakly held coroutine jobs.
 * cancelAllJobs tears all of that down: it cancels each job that is still alive and drops the
 * media and controller. The two unlock methods release the mutex and then launch either the failed
 * or the succeeded preparation job on a newly created main-dispatcher scope. A caller is therefore
 * expected to lock the mutex before preparation begins. playThenPauseOnStart starts playback
 * through the player bridge only when the player was not already playing.
 */
package com.dailymotion.player.android.sdk.chromecast;

import com.dailymotion.player.android.sdk.LogUtils;
import com.dailymotion.player.android.sdk.PlayerLogger;
import com.dailymotion.player.android.sdk.cast.CastManager;
import com.dailymotion.player.android.sdk.cast.CastMedia;
import com.dailymotion.player.android.sdk.cast.controls.CastControlsViewController;
import com.dailymotion.player.android.sdk.webview.SetupRequest;
import com.dailymotion.player.android.sdk.webview.WebViewPlayerController;
import com.dailymotion.player.android.sdk.webview.bridge.PlayEvent;
import com.google.android.gms.internal.measurement.o8_2;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Set;

public final class CastWrapper {
    public CastMedia currentMedia;
    public CastControlsViewController controlsViewController;
    public final CastManager castManager;
    public final CastListener listener;
    /**
     * Created unlocked. The unlock methods tolerate it being released when it is not held.
     */
    public final Mutex mutex;
    /**
     * Holds WeakReference entries to Job objects, which cancelAllJobs reads back. A job that has
     * been garbage collected shows up as a null referent and is skipped.
     */
    public final ArrayList jobs;
    public final CoroutineScope scope;

    public CastWrapper(CastManager castManager, CastListener listener) {
        this.castManager = castManager;
        this.listener = listener;
        mutex = MutexKt.Mutex(false);
        jobs = new ArrayList<>();
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // Bound to the main dispatcher, so coroutines started from this scope run on the Android
        // main thread.
        scope = CoroutineLauncher.createScope(Dispatchers.getMain());
    }

    public final void cancelAllJobs() {
        Set tags = PlayerLogger.enabledLevels;
        PlayerLogger.validateMessage("==> [CastWrapper@" + hashCode() + "] cancelAllJob");
        ArrayList jobList = jobs;
        // The size is read once before the loop. Entries added during cancellation are not
        // visited, but the clear below still removes them.
        int size = jobList.size();
        int i = 0;
        while (i < size) {
            Object entry = jobList.get(i);
            i++;
            // Jobs are held weakly; skip the ones already collected.
            Job job = (Job) ((WeakReference) entry).get();
            if (job != null) {
                Set jobTags = PlayerLogger.enabledLevels;
                PlayerLogger.validateMessage("==> [CastWrapper@" + hashCode() + "] cancel job: " + job);
                job.cancel(null);
            }
        }
        // Every reference is dropped after the loop, so a later call starts from an empty list.
        jobs.clear();
        currentMedia = null;
        CastControlsViewController controller = controlsViewController;
        // The controller is destroyed before the field is nulled. A second call then finds null
        // and skips destroy.
        if (controller != null) {
            controller.destroy();
            controlsViewController = null;
        }
    }

    public static final void unlockAndRunHandler(CastWrapper wrapper, SetupRequest setupRequest, String errorMessage,
            String logTag) {
        // kotlinx Mutex.unlock throws IllegalStateException when the mutex is not locked. Catching
        // it lets the failure job still run when the lock was already released, with the problem
        // only logged.
        try {
            wrapper.mutex.unlock(null);
            Set tags = PlayerLogger.enabledLevels;
            PlayerLogger.validateMessage("==> " + logTag + " Unlock mutex");
        } catch (IllegalStateException e) {
            Set tags = PlayerLogger.enabledLevels;
            PlayerLogger.logError(o8_2.r("==> ", logTag, " Unlock mutex with error ")
                    .append(e.getLocalizedMessage()).toString());
        }
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // The job runs on a fresh main-dispatcher scope rather than the scope field, and it is not
        // added to jobs, so cancelAllJobs does not cancel it.
        CoroutineLauncher.launch(CoroutineLauncher.createScope(Dispatchers.getMain()), null, null, new PrepareCastMediaFailedJob(setupRequest, errorMessage, null), 3);
    }

    /**
     * Mirrors unlockAndRunHandler, with the same unlock handling and the same fresh scope, but it
     * takes no error message and launches the succeeded job instead.
     */
    public final void unlockAndRun(SetupRequest setupRequest, String logTag) {
        try {
            mutex.unlock(null);
            Set tags = PlayerLogger.enabledLevels;
            PlayerLogger.validateMessage("==> " + logTag + " Unlock mutex");
        } catch (IllegalStateException e) {
            Set tags = PlayerLogger.enabledLevels;
            PlayerLogger.logError(o8_2.r("==> ", logTag, " Unlock mutex with error ")
                    .append(e.getLocalizedMessage()).toString());
        }
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        CoroutineLauncher.launch(CoroutineLauncher.createScope(Dispatchers.getMain()), null, null, new PrepareCastMediaSucceededJob(setupRequest, null), 3);
    }

    public static final void playThenPauseOnStart(CastWrapper wrapper, WebViewPlayerController playerController) {
        // The flag is set and a PlayEvent sent only when pauseIfPlaying returns false. The flag is
        // set before the command goes out through the bridge. When pauseIfPlaying returns true,
        // nothing else happens here.
        if (!playerController.pauseIfPlaying()) {
            Set tags = PlayerLogger.enabledLevels;
            LogUtils.appendAndLog(new StringBuilder("==> ["), playerController.logTag, "] playThenPauseOnStart: play");
            playerController.playThenPauseOnStart = true;
            playerController.bridgeCommandSender.sendCommand(new PlayEvent());
        }
    }
}
