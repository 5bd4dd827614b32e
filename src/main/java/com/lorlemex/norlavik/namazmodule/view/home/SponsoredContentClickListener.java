/*
 * Forwards a click on sponsored content to one of two KibleHomeFragment handlers. Each handler
 * receives the SponsoredContentModel captured at construction, the fragment and the clicked view,
 * and kind chooses the handler.
 */
package com.lorlemex.norlavik.namazmodule.view.home;

import android.view.View;

import com.lorlemex.norlavik.namazmodule.model.SponsoredContentModel;

public final class SponsoredContentClickListener implements View.OnClickListener {
    // Selects which fragment click handler onClick() runs.
    public final int kind;
    public final KibleHomeFragment fragment;
    public final SponsoredContentModel model;

    public SponsoredContentClickListener(SponsoredContentModel sponsoredContentModel, KibleHomeFragment kibleHomeFragment, int i) {
        this.kind = i;
        this.model = sponsoredContentModel;
        this.fragment = kibleHomeFragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 runs setupSponsoredContent$lambda$31, and any other value runs
        // setupSponsoredContent$lambda$32.
        switch (this.kind) {
            case 0:
                KibleHomeFragment.setupSponsoredContent$lambda$31(this.model, this.fragment, view);
                return;
            default:
                KibleHomeFragment.setupSponsoredContent$lambda$32(this.model, this.fragment, view);
                return;
        }
    }
}
