/*
 * Adapts eight KibleHomeFragment callbacks, each taking a HomeModel and the fragment, to a
 * no-argument Kotlin Function0. The HomeModel is captured when the action is built, and kind
 * selects the callback each time invoke() is called. The two constructors differ only in argument
 * order.
 */
package com.lorlemex.norlavik.namazmodule.view.home;

import com.lorlemex.norlavik.namazmodule.model.HomeModel;

import kotlin.jvm.functions.Function0;
public final class KibleHomeAction implements Function0 {
    // Selects which fragment callback invoke() runs.
    public final int kind;
    public final KibleHomeFragment fragment;
    public final HomeModel model;

    public KibleHomeAction(HomeModel homeModel, KibleHomeFragment kibleHomeFragment, int i) {
        this.kind = i;
        this.model = homeModel;
        this.fragment = kibleHomeFragment;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 6 map to the sponsored-content, Friday-message and day-verse callbacks. Any
        // other value, including 7 or a negative number, runs setupFridayMessage$lambda$12.
        switch (this.kind) {
            case 0:
                return KibleHomeFragment.setupSponsoredContent$lambda$29(this.model, this.fragment);
            case 1:
                return KibleHomeFragment.setupFridayMessage$lambda$13(this.model, this.fragment);
            case 2:
                return KibleHomeFragment.setupFridayMessage$lambda$14(this.model, this.fragment);
            case 3:
                return KibleHomeFragment.setupDayVerseData$lambda$18(this.model, this.fragment);
            case 4:
                return KibleHomeFragment.setupDayVerseData$lambda$19(this.model, this.fragment);
            case 5:
                return KibleHomeFragment.setupDayVerseData$lambda$20(this.model, this.fragment);
            case 6:
                return KibleHomeFragment.setupDayVerseData$lambda$21(this.model, this.fragment);
            default:
                return KibleHomeFragment.setupFridayMessage$lambda$12(this.model, this.fragment);
        }
    }

    /**
     * Takes the arguments in the other order and sets the same three fields, so the constructor
     * used has no effect on invoke().
     */
    public KibleHomeAction(KibleHomeFragment kibleHomeFragment, HomeModel homeModel, int i) {
        this.kind = i;
        this.fragment = kibleHomeFragment;
        this.model = homeModel;
    }
}
