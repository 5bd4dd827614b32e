/*
 * Function0 that runs one WelcomeActivity action chosen by its selector and always returns
 * kotlin.Unit.INSTANCE.
 */
package com.lorlemex.norlavik.namazmodule.view.location;

import kotlin.jvm.functions.Function0;
public final class WelcomeActivityProvider implements Function0 {
    public final int selector;
    public final WelcomeActivity activity;

    public WelcomeActivityProvider(WelcomeActivity welcomeActivity, int i) {
        this.selector = i;
        this.activity = welcomeActivity;
    }

    @Override
    public final Object invoke() {
        // Selector 1 calls Activity.finish. Both 4 and every value not listed open the location
        // bottom sheet.
        switch (this.selector) {
            case 0:
                this.activity.updateNetworkErrorSheet(); return kotlin.Unit.INSTANCE;
            case 1:
                this.activity.finish(); return kotlin.Unit.INSTANCE;
            case 2:
                this.activity.onNetworkSheetDismiss(); return kotlin.Unit.INSTANCE;
            case 3:
                this.activity.onSheetClosed(); return kotlin.Unit.INSTANCE;
            case 4:
                this.activity.openLocationBottomSheet(); return kotlin.Unit.INSTANCE;
            default:
                this.activity.openLocationBottomSheet(); return kotlin.Unit.INSTANCE;
        }
    }
}
