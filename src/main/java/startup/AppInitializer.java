/*
 * Performs one-time process setup from any Context, working only on its application context. It
 * builds the task runner, registers activity-lifecycle callbacks, and stores the UI mode service,
 * window service and display density in static holders. It then listens for HDMI audio plug
 * broadcasts and starts the OMID app-state tracker with the current foreground state. Two flags
 * guard against repeats: state.valid covers the whole method, and OmidAppStateTracker.active
 * covers the tracker part.
 */
package startup;

import android.app.ActivityManager;
import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.WindowManager;

import state.ActionStateRunning;

import com.google.android.gms.internal.ads.je2;

import adsession.DetectionStatus;

import ads.omid.OmidAppStateTracker;
import ads.omid.OmidContextProvider;
import ads.omid.OmidWebAppStateTracker;
import ads.omid.ActivityStateTracker;

import async.TaskRunner;

import id.OutputMonitor;
import id.ScreenInfo;

import selsano.view.utils.extensions.DrawableExtensions;

import contextfix.ContextUtils;

import events.EventRegistry;

public abstract class AppInitializer {
    /**
     * This instance is used only as a run-once flag through its valid field, which starts false.
     */
    public static final AudioHeaderCheck state = new AudioHeaderCheck();

    public static void initialize(Context context) {
        Context applicationContext = context.getApplicationContext();
        ContextUtils.requireNotNull(applicationContext, "Application Context cannot be null");
        AudioHeaderCheck audioHeaderCheck = state;
        // The flag is set before any setup work, so even a call that throws partway makes later
        // calls return here.
        if (audioHeaderCheck.valid) {
            return;
        }
        audioHeaderCheck.valid = true;
        ActionStateRunning runningState = ActionStateRunning.getInstance();
        Object previousSource = runningState.source;
        EventRegistry registry = new EventRegistry();
        Handler handler = new Handler();
        runningState.task = new TaskRunner(handler, applicationContext, registry, runningState);
        // Lifecycle callbacks can only be registered on an Application, so for other context types
        // both registrations are skipped.
        boolean isApplication = applicationContext instanceof Application;
        if (isApplication) {
            ((Application) applicationContext).registerActivityLifecycleCallbacks(OmidWebAppStateTracker.instance);
        }
        DrawableExtensions.uiModeManager = (UiModeManager) applicationContext.getSystemService("uimode");
        WindowManager previousWindowManager = ScreenInfo.windowManager;
        ScreenInfo.density = applicationContext.getResources().getDisplayMetrics().density;
        ScreenInfo.windowManager = (WindowManager) applicationContext.getSystemService("window");
        DetectionStatus currentStatus = OutputMonitor.status;
        IntentFilter filter = new IntentFilter("android.media.action.HDMI_AUDIO_PLUG");
        applicationContext.registerReceiver(new je2(1), filter);
        OmidContextProvider.INSTANCE.context = applicationContext.getApplicationContext();
        OmidAppStateTracker omidAppStateTracker = OmidAppStateTracker.INSTANCE;
        ActivityStateTracker activityStateTracker = omidAppStateTracker.appStateTracker;
        if (omidAppStateTracker.active) {
            return;
        }
        // getClass() throws NullPointerException here if appStateTracker is null, before any
        // registration happens.
        activityStateTracker.getClass();
        if (isApplication) {
            ((Application) applicationContext).registerActivityLifecycleCallbacks(activityStateTracker);
        }
        activityStateTracker.listener = omidAppStateTracker;
        activityStateTracker.hasListener = true;
        // Importance 100 is the foreground process state.
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
        // Fills the info for the calling process, and its importance decides the initial
        // foreground flag that is copied to both trackers.
        ActivityManager.getMyMemoryState(runningAppProcessInfo);
        activityStateTracker.isForeground = runningAppProcessInfo.importance == 100;
        omidAppStateTracker.foreground = activityStateTracker.isForeground;
        // The tracker is marked active only after it is fully wired.
        omidAppStateTracker.active = true;
    }
}
