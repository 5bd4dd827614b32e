/*
 * Adapts NamazActivity handlers to a one-argument Kotlin function and returns whatever the chosen
 * handler returns.
 */
package com.lorlemex.norlavik.namazmodule.view.base;

import com.lorlemex.norlavik.namazmodule.networkModule.Resource;

import kotlin.jvm.functions.Function1;
public final class NamazActivityResultFunction implements Function1 {
    public final int caseId;
    public final NamazActivity activity;

    @Override
    public final Object invoke(Object obj) {
        int caseId = this.caseId;
        NamazActivity namazActivity = this.activity;
        // Id 0 expects a Resource for the prayer-times handler; any other id expects a Boolean for
        // the connection handler, and an argument of the wrong type fails the cast.
        switch (caseId) {
            case 0:
                return NamazActivity.onPrayerTimesResource$lambda$13(namazActivity, (Resource) obj);
            default:
                return NamazActivity.onConnectionChanged$lambda$21(namazActivity, (Boolean) obj);
        }
    }

    public NamazActivityResultFunction(NamazActivity namazActivity, int caseId) {
        this.caseId = caseId;
        this.activity = namazActivity;
    }
}
