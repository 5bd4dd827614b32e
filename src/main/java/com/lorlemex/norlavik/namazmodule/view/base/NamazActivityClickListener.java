/*
 * Lets one click-listener class serve several NamazActivity buttons: caseId picks which activity
 * handler runs, and the clicked view is passed on to it.
 */
package com.lorlemex.norlavik.namazmodule.view.base;

import android.view.View;

public final class NamazActivityClickListener implements View.OnClickListener {
    public final int caseId;
    public final NamazActivity activity;

    @Override
    public final void onClick(View view) {
        int caseId = this.caseId;
        NamazActivity namazActivity = this.activity;
        // Ids 0 to 3 are the speaker, close, toolbar title and back handlers; any other id opens
        // the welcome activity.
        switch (caseId) {
            case 0:
                NamazActivity.toggleSpeakerSound$lambda$15(namazActivity, view);
                return;
            case 1:
                NamazActivity.onCloseButtonClick$lambda$4(namazActivity, view);
                return;
            case 2:
                NamazActivity.onToolbarTitleClick$lambda$3(namazActivity, view);
                return;
            case 3:
                NamazActivity.onBackButtonClick$lambda$1(namazActivity, view);
                return;
            default:
                NamazActivity.openWelcomeActivity$lambda$0(namazActivity, view);
                return;
        }
    }

    /**
     * The id is fixed at construction, so each button needs its own instance.
     */
    public NamazActivityClickListener(NamazActivity namazActivity, int caseId) {
        this.caseId = caseId;
        this.activity = namazActivity;
    }
}
