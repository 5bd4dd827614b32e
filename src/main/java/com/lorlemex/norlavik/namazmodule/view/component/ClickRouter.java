/*
 * Routes a click to one of seven screens or actions, chosen by the integer passed to the
 * constructor. Codes 0 to 2 call static openers on other components with the clicked view. Codes 3
 * to 6 look up the NavController from the clicked view, so that view must sit inside a navigation
 * host. NearestMosquesComponent, for example, builds a router with code 2 for its "all mosques"
 * button.
 */
package com.lorlemex.norlavik.namazmodule.view.component;

import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.Navigation;

import com.lorlemex.norlavik.namazmodule.R;
import com.lorlemex.norlavik.namazmodule.view.prayerTime.PrayTimeFragmentDirections;

import kotlin.Pair;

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
        // Each case returns at once, so cases never fall through. A code outside 0 to 6 reaches
        // default and the click is ignored.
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
                Navigation.findNavController(view).navigate(R.id.nav_messages);
                return;
            case 4:
                // Codes 4 and 5 navigate to the same destination. They differ only in the
                // "screenType" bundle argument, "Ayet" or "Dua".
                Navigation.findNavController(view).navigate(R.id.nav_hadis, BundleKt.bundleOf(new Pair<>("screenType", "Ayet")));
                return;
            case 5:
                Navigation.findNavController(view).navigate(R.id.nav_hadis, BundleKt.bundleOf(new Pair<>("screenType", "Dua")));
                return;
            case 6:
                // This navigates with a generated action from the prayer-time directions, passing
                // true. Navigation throws if the current destination has no such action, so code 6
                // only works while that screen is current.
                Navigation.findNavController(view).navigate(PrayTimeFragmentDirections.Companion.actionNavPrayTimeToMounthlyCalendarFragment(true));
                return;
            default:
                return;
        }
    }
}
