/*
 * Routes a view click to one of six KibleHomeFragment handlers, passing the HomeModel captured at
 * construction, the fragment and the clicked view. Because the model is fixed when the listener is
 * created, a click acts on that model rather than on whatever the fragment shows later.
 */
package com.lorlemex.norlavik.namazmodule.view.home;

import android.view.View;

import com.lorlemex.norlavik.namazmodule.model.HomeModel;

public final class KibleHomeClickListener implements View.OnClickListener {
    // Selects which fragment click handler onClick() runs.
    public final int kind;
    public final KibleHomeFragment fragment;
    public final HomeModel model;

    public KibleHomeClickListener(HomeModel homeModel, KibleHomeFragment kibleHomeFragment, int i) {
        this.kind = i;
        this.model = homeModel;
        this.fragment = kibleHomeFragment;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 4 go to the Friday share, Friday verse, prayer share, prayer share dialog and
        // day-verse share handlers. Any other value opens onDayVerseClick.
        switch (this.kind) {
            case 0:
                KibleHomeFragment.onFridayShareClick(this.model, this.fragment, view);
                return;
            case 1:
                KibleHomeFragment.onFridayVerseClick(this.model, this.fragment, view);
                return;
            case 2:
                KibleHomeFragment.onPrayShareClick(this.model, this.fragment, view);
                return;
            case 3:
                KibleHomeFragment.onPrayShareDialogClick(this.model, this.fragment, view);
                return;
            case 4:
                KibleHomeFragment.onDayVerseShareClick(this.model, this.fragment, view);
                return;
            default:
                KibleHomeFragment.onDayVerseClick(this.model, this.fragment, view);
                return;
        }
    }

    /**
     * Takes the arguments in swapped order and sets the same fields as the first constructor.
     */
    public KibleHomeClickListener(KibleHomeFragment kibleHomeFragment, HomeModel homeModel, int i) {
        this.kind = i;
        this.fragment = kibleHomeFragment;
        this.model = homeModel;
    }
}
