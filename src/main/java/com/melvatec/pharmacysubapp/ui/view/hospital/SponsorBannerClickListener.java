/*
 * Holds the advertisement and context captured when the chooser sheet is built and passes them,
 * with the clicked view, to HospitalAdapter.openSponsorWebPage on each click.
 */
package com.melvatec.pharmacysubapp.ui.view.hospital;

import android.content.Context;
import android.view.View;

import com.melvatec.pharmacysubapp.data.model.SponsorAdvertisement;

/**
 * Shared banner listener. Every kind opens the sponsor page through HospitalAdapter with the same
 * arguments.
 */
public final class SponsorBannerClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * May be null when no hospital sponsor is configured; the adapter handler then opens nothing.
     */
    public final SponsorAdvertisement advertisement;
    public final Context context;

    public SponsorBannerClickListener(SponsorAdvertisement advertisement, Context context, int kind) {
        this.kind = kind;
        this.advertisement = advertisement;
        this.context = context;
    }
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                HospitalAdapter.openSponsorWebPage(advertisement, context, view);
                return;
            default:
                HospitalAdapter.openSponsorWebPage(advertisement, context, view);
        }
    }
}
