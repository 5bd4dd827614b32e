/*
 * Turns Android activity lifecycle events into SDK state. A started-activity counter drives the
 * foreground and background callbacks. The first cold-created activity reports an app open and
 * reads campaign parameters from its launch URI. Each resume records the screen name and, when
 * input actions are enabled, hooks input tracking into the window. All callbacks share one
 * ActivityCallbacksState, which is also handed to the fragment and layout listeners built here.
 * The changingConfigurations flag is set on pause and cleared on resume, and start, stop and
 * destroy skip their work while it is set, so a rotation does not look like leaving and reopening
 * the app.
 */
package com.obsalio;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.Set;

/**
 * Tracks foreground state, deep-link attribution and screen names from activity lifecycle events.
 * Most callbacks return early while Obsalio.canOperate is false. Start and stop always count, so
 * the started-activity counter stays balanced.
 */
public final class NMActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Shared mutable state for every callback in this class, also passed to
     * ScreenFlowFragmentCallbacks and GlobalLayoutListener so they read and write the same
     * counter, page name, listener and collections.
     */
    private final ActivityCallbacksState callbacksHandler;

    /**
     * Static reference to the most recently constructed instance; each construction overwrites it.
     */
    static NMActivityLifecycleCallbacks instance;

    public NMActivityLifecycleCallbacks(Context context) {
        // Dependency injection is set up first because every callback reads its collaborators
        // through NMSDKModule.
        NMMainModule.INSTANCE.initializeDI(context);
        instance = this;
        callbacksHandler = new ActivityCallbacksState();
    }

    public final void onActivityCreated(Activity activity, Bundle bundle) {
        if (!Obsalio.canOperate) {
            return;
        }

        // Handle first activity deep link
        if (callbacksHandler.startedActivities == 0 && !callbacksHandler.changingConfigurations && bundle == null) {
            // Reached only on a cold first activity: no started activities, no configuration
            // change and no saved state. ObsalioActivityPush does not count as an app open.
            if (!activity.getClass().equals(ObsalioActivityPush.class)) {
                NMSDKModule.getObsalioCallbacks().onOpen();
            }

            // Any exception while reading the launch URI is caught and ignored, so a malformed
            // link never stops the screen-flow setup below.
            try {
                if (activity.getIntent() != null && activity.getIntent().getData() != null) {
                    Uri data = activity.getIntent().getData();
                    // Opaque URIs are skipped because Uri.getQueryParameterNames throws on
                    // non-hierarchical URIs.
                    if (data != null && data.isHierarchical()) {
                        Set<String> queryParameterNames = data.getQueryParameterNames();
                        // nm_fid is required and the other four keys are optional; for a query of
                        // only nm_fid=a and nm_source=b, the event carries just the source and the
                        // flow id becomes "a".
                        if (queryParameterNames != null && queryParameterNames.contains("nm_fid")) {
                            NMLinkTrackEvent event = new NMLinkTrackEvent();
                            String value;
                            if (queryParameterNames.contains("nm_campid")) {
                                value = data.getQueryParameter("nm_campid");
                                event.setCampaignId(value);
                            }

                            if (queryParameterNames.contains("nm_campname")) {
                                value = data.getQueryParameter("nm_campname");
                                event.setCampaignName(value);
                            }

                            if (queryParameterNames.contains("nm_source")) {
                                value = data.getQueryParameter("nm_source");
                                event.setSource(value);
                            }

                            if (queryParameterNames.contains("nm_medium")) {
                                value = data.getQueryParameter("nm_medium");
                                event.setMedium(value);
                            }

                            value = data.getQueryParameter("nm_fid");
                            NMSDKModule.getStateManager().updateFlowId(value);
                            NMSDKModule.getRequestSender().sendRequestEvent(event);
                        }
                    }
                }
            } catch (Exception e) {
            }
        }

        // Clears the stored fragments and attaches a fresh fragment listener to each new
        // FragmentActivity; the false flag limits it to top-level fragments, not child fragments.
        if (NMSDKModule.getStateManager().isScreenFlowEnabled()) {
            NMSDKModule.getStateManager().setCurrentFragments(null);
            if (activity instanceof FragmentActivity) {
                FragmentActivity fragmentActivity = (FragmentActivity) activity;
                FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
                ScreenFlowFragmentCallbacks fragmentCallbacks = new ScreenFlowFragmentCallbacks(callbacksHandler, fragmentActivity);
                // Register the callbacks directly with the fragment manager's lifecycle dispatcher
                fragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, false);
            }
        }

    }

    public final void onActivityDestroyed(Activity activity) {
        if (!Obsalio.canOperate) {
            return;
        }

        // During a configuration change the activity is about to be recreated, so it is not
        // treated as closed.
        if (!callbacksHandler.changingConfigurations) {
            callbacksHandler.onActivityClosed(activity);
        }
    }

    public final void onActivityPaused(Activity activity) {
        if (!Obsalio.canOperate) {
            return;
        }

        if (NMSDKModule.getStateManager().isInputActionEnabled()) {
            if (callbacksHandler.globalLayoutListener != null) {
                ViewTreeObserver viewTreeObserver = activity.getWindow().getDecorView().getRootView().getViewTreeObserver();
                // The listener is removed only from a live observer, because a dead
                // ViewTreeObserver throws on removal.
                if (viewTreeObserver.isAlive()) {
                    callbacksHandler.onActivityClosed(activity);
                    activity.getWindow().getDecorView().getRootView().getViewTreeObserver().removeOnGlobalLayoutListener(callbacksHandler.globalLayoutListener);
                }
            }
        }

        // Must stay the last step: stop, destroy, create and the next start all read this flag.
        // Rotation trace: pause sets true, stop and start are skipped so the counter stays at 1,
        // resume sets false.
        callbacksHandler.changingConfigurations = activity.isChangingConfigurations();
    }

    public final void onActivityResumed(Activity activity) {
        if (!Obsalio.canOperate) {
            return;
        }

        callbacksHandler.changingConfigurations = false;
        if (NMSDKModule.getStateManager().isInputActionEnabled()) {
            callbacksHandler.inputActionReset = false;
            Window window = activity.getWindow();
            Window.Callback callback = window.getCallback();
            // The instanceof check keeps repeated resumes from wrapping the window callback more
            // than once.
            if (!(callback instanceof InputActionWindowCallback)) {
                InputActionWindowCallback wrappedCallback = new InputActionWindowCallback(callback);
                window.setCallback(wrappedCallback);
            }

            // A new layout listener is created on every resume and kept in shared state so
            // onActivityPaused can remove that exact instance.
            callbacksHandler.globalLayoutListener = new GlobalLayoutListener(callbacksHandler, window, activity);
            ViewTreeObserver viewTreeObserver = window.getDecorView().getRootView().getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                ActivityCallbacksState.registerLayoutKey(window, activity.hashCode(), callbacksHandler.windowKeys);
                window.getDecorView().getRootView().getViewTreeObserver().addOnGlobalLayoutListener(callbacksHandler.globalLayoutListener);
            }
        }

        String pageName = ScreenNameUtils.getScreenName(activity);
        String currentPageName = callbacksHandler.currentPageName;
        // onActivityChanged fires only when the screen name differs from the last resumed one;
        // resuming the same screen after a dialog closes triggers nothing.
        if (currentPageName == null || !currentPageName.equals(pageName)) {
            callbacksHandler.currentPageName = pageName;
            NMSDKModule.getStateManager().setCurrentPageName(callbacksHandler.currentPageName);
            NMSDKModule.getObsalioCallbacks().onActivityChanged(activity);
        }

    }

    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    /**
     * Deliberately not gated by canOperate, so the counter stays correct even while the SDK is
     * off; only the onForeground call checks it.
     */
    public final void onActivityStarted(Activity activity) {
        if (callbacksHandler.changingConfigurations) {
            return;
        }

        String pageName = ScreenNameUtils.getScreenName(activity);
        NMSDKModule.getStateManager().setCurrentPageName(pageName);
        NMSDKModule.getStateManager().setCurrentActivity(activity);
        NMSDKModule.getStateManager().setAppActive(true);
        // The 0 to 1 transition marks the app entering the foreground.
        if (callbacksHandler.startedActivities == 0) {
            ActivityCallbacksState.appInForeground = true;
            if (Obsalio.canOperate) {
                NMSDKModule.getObsalioCallbacks().onForeground();
            }
        }

        callbacksHandler.startedActivities++;
    }

    public final void onActivityStopped(Activity activity) {
        if (!callbacksHandler.changingConfigurations) {
            int startedActivities;
            --(callbacksHandler.startedActivities);
            startedActivities = callbacksHandler.startedActivities;
            // The 1 to 0 transition marks the app leaving the foreground; the counter is
            // decremented even while canOperate is false so it pairs with onActivityStarted.
            if (startedActivities == 0) {
                NMSDKModule.getStateManager().setAppActive(false);
                ActivityCallbacksState.appInForeground = false;

                if (Obsalio.canOperate) {
                    NMSDKModule.getObsalioCallbacks().onBackground();
                    NMSDKModule.getStateManager().removeInstantPopup();
                }
            }
        }

    }

    /**
     * Clears the window keys and the pending activities and popups, but leaves the
     * started-activity counter and the page name unchanged.
     */
    public final void onObsalioKilled() {
        callbacksHandler.windowKeys.clear();
        callbacksHandler.pendingActivities.clear();
        callbacksHandler.pendingPopups.clear();
    }

}
