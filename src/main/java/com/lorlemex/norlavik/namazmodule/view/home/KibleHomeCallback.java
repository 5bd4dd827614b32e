/*
 * Adapts thirteen single-argument KibleHomeFragment callbacks to Kotlin Function1, so this one
 * class can serve as the listener for time text, resources, strings, durations, prayer lists and
 * locations. The argument arrives as Object and is cast to the type the chosen callback expects.
 * The fragment is captured at construction, and kind picks the callback on every invoke().
 */
package com.lorlemex.norlavik.namazmodule.view.home;

import android.location.Location;

import com.lorlemex.norlavik.namazmodule.networkModule.Resource;

import java.time.Duration;

import java.util.List;

import kotlin.jvm.functions.Function1;
public final class KibleHomeCallback implements Function1 {
    // Selects which fragment callback invoke() runs.
    public final int kind;
    public final KibleHomeFragment fragment;

    public KibleHomeCallback(KibleHomeFragment kibleHomeFragment, int i) {
        this.kind = i;
        this.fragment = kibleHomeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case casts obj to its callback's parameter type, so a value of the wrong type
        // throws ClassCastException here rather than inside the fragment. For example, kind 4
        // expects a java.time.Duration, so a String argument fails at this cast. A null passes
        // every cast unchanged.
        switch (this.kind) {
            case 0:
                return KibleHomeFragment.updateTimeText$lambda$42$lambda$41(this.fragment, (Integer) obj);
            case 1:
                return KibleHomeFragment.onViewCreated$lambda$4(this.fragment, (Resource) obj);
            case 2:
                return KibleHomeFragment.onViewCreated$lambda$3(this.fragment, (String) obj);
            case 3:
                return KibleHomeFragment.updateRemainingTime$lambda$52(this.fragment, (String) obj);
            case 4:
                return KibleHomeFragment.showRamadanDuration$lambda$54(this.fragment, (Duration) obj);
            case 5:
                return KibleHomeFragment.updateRemorseText$lambda$51(this.fragment, (String) obj);
            case 6:
                return KibleHomeFragment.updateNearMosques$lambda$46(this.fragment, (Resource) obj);
            case 7:
                return KibleHomeFragment.updatePrayerTimesList$lambda$40(this.fragment, (List) obj);
            case 8:
                return KibleHomeFragment.observeViewModelData$lambda$32(this.fragment, (Resource) obj);
            case 9:
                return KibleHomeFragment.observeHomeData$lambda$34$lambda$33(this.fragment, (Resource) obj);
            case 10:
                return KibleHomeFragment.onResourceUpdated(this.fragment, (Resource) obj);
            case 11:
                return KibleHomeFragment.onViewCreated$lambda$5(this.fragment, (Location) obj);
            // Any kind outside 0 to 11 ends up here and casts obj to String.
            default:
                return KibleHomeFragment.loadRegisteredSponsor$lambda$30(this.fragment, (String) obj);
        }
    }
}
