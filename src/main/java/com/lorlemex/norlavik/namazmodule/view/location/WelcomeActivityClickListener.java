/*
 * Click listener that forwards the clicked view to one of three WelcomeActivity button handlers,
 * selected by the integer fixed at construction.
 */
package com.lorlemex.norlavik.namazmodule.view.location;

import android.view.View;

public final class WelcomeActivityClickListener implements View.OnClickListener {
    public final int selector;
    public final WelcomeActivity activity;

    public WelcomeActivityClickListener(WelcomeActivity welcomeActivity, int i) {
        this.selector = i;
        this.activity = welcomeActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.selector;
        WelcomeActivity welcomeActivity = this.activity;
        // 0 is the manual button and 1 the automatic button; any other selector goes to the finish
        // handler.
        switch (i) {
            case 0:
                WelcomeActivity.onManualButtonClick(welcomeActivity, view);
                return;
            case 1:
                WelcomeActivity.onAutomaticButtonClick(welcomeActivity, view);
                return;
            default:
                WelcomeActivity.onFinishClick(welcomeActivity, view);
                return;
        }
    }
}
