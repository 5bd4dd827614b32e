package com.lorlemex.norlavik.namazmodule.view.location;

import kotlin.jvm.functions.Function0;
/**
 * The selector picks which handler runs. Values 0–4 are explicit, and any other value runs
 * onLocationSheetRequested.
 */
public final class WelcomeActivityProvider implements Function0 {
    public final int selector;
    public final WelcomeActivity activity;

    public WelcomeActivityProvider(WelcomeActivity welcomeActivity, int i) {
        this.selector = i;
        this.activity = welcomeActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return WelcomeActivity.updateNetworkErrorSheet(this.activity);
            case 1:
                return WelcomeActivity.finishActivity(this.activity);
            case 2:
                return WelcomeActivity.onNetworkSheetDismiss(this.activity);
            case 3:
                return WelcomeActivity.onSheetClosed(this.activity);
            case 4:
                return WelcomeActivity.showLocationSheet(this.activity);
            default:
                return WelcomeActivity.onLocationSheetRequested(this.activity);
        }
    }
}
