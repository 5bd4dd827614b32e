/*
 * Adapts WelcomeActivity's static handlers to Function1: the selector given at construction picks
 * which handler receives the argument, and that handler's result is returned.
 */
package com.lorlemex.norlavik.namazmodule.view.location;

import android.location.Location;

import com.lorlemex.norlavik.namazmodule.model.LocationModel;
import com.lorlemex.norlavik.namazmodule.networkModule.Resource;

import kotlin.jvm.functions.Function1;
public final class WelcomeActivityCallback implements Function1 {
    public final int selector;
    public final WelcomeActivity activity;

    public WelcomeActivityCallback(WelcomeActivity welcomeActivity, int i) {
        this.selector = i;
        this.activity = welcomeActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // 0 takes a Resource, 1 a Boolean passed boxed, 2 a Boolean unboxed so that null throws
        // NullPointerException, 3 a LocationModel, and any other value a Location.
        switch (this.selector) {
            case 0:
                return WelcomeActivity.onResourceChanged(this.activity, (Resource) obj);
            case 1:
                return WelcomeActivity.onNetworkStatusChanged(this.activity, (Boolean) obj);
            case 2:
                return WelcomeActivity.onLocationServiceToggled(this.activity, ((Boolean) obj).booleanValue());
            case 3:
                return WelcomeActivity.onLocationModelSelected(this.activity, (LocationModel) obj);
            default:
                return WelcomeActivity.onLocationReceived(this.activity, (Location) obj);
        }
    }
}
