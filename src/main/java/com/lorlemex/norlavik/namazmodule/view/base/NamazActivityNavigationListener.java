/*
 * Reacts to navigation destination changes for a host activity, with caseId choosing the reaction.
 * Ids 0 and 1 need a NamazActivity, either to log the destination or to update the toolbar with
 * the arguments; any other id needs a MainActivity.
 */
package com.lorlemex.norlavik.namazmodule.view.base;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import selsano.view.core.MainActivity;

public final class NamazActivityNavigationListener implements NavController.OnDestinationChangedListener {
    public final int caseId;
    public final AppCompatActivity activity;

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {
        int caseId = this.caseId;
        AppCompatActivity hostActivity = this.activity;
        switch (caseId) {
            case 0:
                ((NamazActivity) hostActivity).logDestinationChange(destination);
                return;
            case 1:
                ((NamazActivity) hostActivity).applyToolbarForDestination(destination, bundle);
                return;
            default:
                // Only the destination id reaches MainActivity, and the arguments bundle is not
                // used in this case.
                int destinationId = destination.getId();
                MainActivity mainActivity = (MainActivity) hostActivity;
                try {
                    // Preparation runs before the destination is applied; an exception from either
                    // is logged under the handleDestinationChange tag and is not rethrown.
                    mainActivity.prepareForDestination();
                    mainActivity.applyDestination(destinationId);
                    return;
                } catch (Exception e) {
                    Log.e("handleDestinationChange", "handleDestinationChange error: " + e.getMessage());
                    return;
                }
        }
    }

    public NamazActivityNavigationListener(AppCompatActivity hostActivity, int caseId) {
        this.caseId = caseId;
        this.activity = hostActivity;
    }
}
