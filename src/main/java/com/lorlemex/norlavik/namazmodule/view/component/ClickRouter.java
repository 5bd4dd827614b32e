package com.lorlemex.norlavik.namazmodule.view.component;

import android.view.View;

import com.lorlemex.norlavik.namazmodule.view.home.KibleHomeFragment;
import com.lorlemex.norlavik.namazmodule.view.prayerTime.PrayTimeFragment;

public final class ClickRouter implements View.OnClickListener {
    // Selects which click handler runs
    public final int action;

    public ClickRouter(int action) {
        this.action = action;
    }

    private final void handleClick(View it) {
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 6 map to fixed handlers and any other value is ignored. Callers such as
        // NearestMosquesComponent pass 2, so renumbering a case breaks them.
        switch (this.action) {
            case 0:
                ElifBaComponent.openElifBaList(view);
                return;
            case 1:
                HadithComponent.openHadith(view);
                return;
            case 2:
                NearestMosquesComponent.onAllMosquesClick(view);
                return;
            case 3:
                KibleHomeFragment.openMessages(view);
                return;
            case 4:
                KibleHomeFragment.openAyetHadith(view);
                return;
            case 5:
                KibleHomeFragment.openDuaHadith(view);
                return;
            case 6:
                PrayTimeFragment.onCalendarClick(view);
                return;
            default:
                return;
        }
    }
}
