/*
 * Routes clicks from the prayer time screen to static handlers on PrayTimeFragment. Each listener
 * instance is fixed to one action code, so a single class serves the day navigation buttons and
 * each prayer row.
 */
package com.lorlemex.norlavik.namazmodule.view.prayerTime;

import android.view.View;

public final class PrayTimeClickListener implements View.OnClickListener {
    /**
     * Chooses the handler: 0 next day, 1 Fajr, 2 sunrise, 3 Asr, 4 Isha, 5 Maghrib, 6 Dhuhr.
     */
    public final int actionCode;
    /**
     * Passed to every handler together with the clicked view.
     */
    public final PrayTimeFragment fragment;

    public PrayTimeClickListener(PrayTimeFragment fragment, int actionCode) {
        super();
        this.actionCode = actionCode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch(this.actionCode) {
            case 0: {
                PrayTimeFragment.onNextDayClick(this.fragment, v);
                return;
            }
            case 1: {
                PrayTimeFragment.onFajrClick(this.fragment, v);
                return;
            }
            case 2: {
                PrayTimeFragment.onSunriseClick(this.fragment, v);
                return;
            }
            case 3: {
                PrayTimeFragment.onAsrClick(this.fragment, v);
                return;
            }
            case 4: {
                PrayTimeFragment.onIshaClick(this.fragment, v);
                return;
            }
            case 5: {
                PrayTimeFragment.onMaghribClick(this.fragment, v);
                return;
            }
            case 6: {
                PrayTimeFragment.onDhuhrClick(this.fragment, v);
                return;
            }
            // Any code outside 0 to 6, such as 7 or -1, goes to the previous day handler.
            default: {
                PrayTimeFragment.onPreviousDayClick(this.fragment, v);
            }
        }
    }
}
