/*
 * Adapts NamazActivity actions to a no-argument Kotlin function and returns the chosen handler's
 * result.
 */
package com.lorlemex.norlavik.namazmodule.view.base;

import kotlin.jvm.functions.Function0;
public final class NamazActivitySupplier implements Function0 {
    public final int caseId;
    public final NamazActivity activity;

    @Override
    public final Object invoke() {
        int caseId = this.caseId;
        NamazActivity namazActivity = this.activity;
        // Id 0 toggles the network error sheet and id 1 closes the activity; any other id
        // dismisses the network error sheet.
        switch (caseId) {
            case 0:
                return NamazActivity.toggleNetworkErrorSheet$lambda$30(namazActivity);
            case 1:
                return NamazActivity.closeActivity$lambda$33(namazActivity);
            default:
                return NamazActivity.dismissNetworkErrorSheet$lambda$31(namazActivity);
        }
    }

    public NamazActivitySupplier(NamazActivity namazActivity, int caseId) {
        this.caseId = caseId;
        this.activity = namazActivity;
    }
}
