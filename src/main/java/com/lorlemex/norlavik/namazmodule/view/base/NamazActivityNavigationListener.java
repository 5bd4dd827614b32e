package com.lorlemex.norlavik.namazmodule.view.base;

import app.navigation.b0_2;
import app.navigation.q_2;
import app.navigation.r_2;

import android.os.Bundle;
import android.util.Log;

import selsano.view.core.MainActivity;

import m.k_2;

/**
 * Destination listener shared by NamazActivity and MainActivity. caseId decides which cast is
 * valid.
 */
public final class NamazActivityNavigationListener implements q_2 {
    public final int caseId;
    public final k_2 activity;

    @Override
    public final void a(r_2 controller, b0_2 destination, Bundle bundle) {
        int caseId = this.caseId;
        k_2 hostActivity = this.activity;
        // Cases 0 and 1 need a NamazActivity host. Any other id needs a MainActivity, or the cast
        // throws.
        switch (caseId) {
            case 0:
                NamazActivity.logDestinationChange$lambda$5((NamazActivity) hostActivity, controller, destination, bundle);
                return;
            case 1:
                NamazActivity.applyToolbarForDestination$lambda$11((NamazActivity) hostActivity, controller, destination, bundle);
                return;
            default:
                int destinationId = destination.b.b;
                MainActivity mainActivity = (MainActivity) hostActivity;
                // Only errors from prepare and apply are logged and swallowed. The cast above sits
                // outside this try.
                try {
                    // Preparation must run before the destination is applied.
                    mainActivity.prepareForDestination();
                    mainActivity.applyDestination(destinationId);
                    return;
                } catch (Exception e) {
                    Log.e("handleDestinationChange", "handleDestinationChange error: " + e.getMessage());
                    return;
                }
        }
    }

    public NamazActivityNavigationListener(k_2 hostActivity, int caseId) {
        this.caseId = caseId;
        this.activity = hostActivity;
    }
}
