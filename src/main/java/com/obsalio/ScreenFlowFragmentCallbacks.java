/*
 * Names the current page after each fragment resume: the activity's simple class name, a bar, then
 * the fragment's name. The name is written both to the shared ActivityCallbacksState and to
 * StateManager.
 */
package com.obsalio;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/** Tracks the fragments an activity shows: a resumed fragment becomes the current page. */
public final class ScreenFlowFragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    private final ActivityCallbacksState state;
    private final FragmentActivity activity;

    public ScreenFlowFragmentCallbacks(ActivityCallbacksState state, FragmentActivity activity) {
        this.state = state;
        this.activity = activity;
    }

    @Override
    public void onFragmentResumed(FragmentManager manager, Fragment fragment) {
        // For example, MainActivity showing HomeFragment gives "MainActivity|HomeFragment".
        String pageName = ScreenNameUtils.getScreenName(activity) + "|" + ScreenNameUtils.getScreenName(fragment);
        state.currentPageName = pageName;
        NMSDKModule.getStateManager().setCurrentPageName(pageName);
    }
}
