/*
 * Shows or hides a sponsor banner image and wires a tap on it to open the sponsor's page through a
 * VIEW intent. bindMedicationReminderStandardBanner finds the image in a root view and passes it,
 * with the medication reminder sponsor config, to bindStandardBanner. That method sizes, loads and
 * shows the image only when a non-blank image URL exists. It installs the tap handler only when a
 * non-blank page URL exists.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.helper;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import kotlin.text.StringsKt;

import com.melvatec.pharmacysubapp.R;
import com.melvatec.pharmacysubapp.data.model.SponsorAdvertisement;
import com.melvatec.pharmacysubapp.data.model.SponsorBanner;
import com.melvatec.pharmacysubapp.utils.ad.PharmacySponsorConfig;
import com.melvatec.pharmacysubapp.utils.extentions.ViewExtentionsKt;

public final class SponsorHelper {
    public static final SponsorHelper INSTANCE = new SponsorHelper();

    private SponsorHelper() {
    }

    // Opens the sponsor web page; called by the banner's click listener.
    public static void openBannerUrl(String webPageUrl, ImageView imageView, View view) {
        startViewIntent(webPageUrl, imageView, view);
    }

    /**
     * NEW_TASK lets startActivity run from a context that is not an Activity.
     */
    private static final void startViewIntent(String webPageUrl, ImageView imageView, View view) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(webPageUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        imageView.getContext().startActivity(intent);
    }

    public static void bindMedicationReminderStandardBanner(View rootView) {
        ImageView imageView = (ImageView) rootView.findViewById(R.id.sponsorImage);
        // A layout without the sponsor image is left untouched.
        if (imageView == null) {
            return;
        }
        bindStandardBanner(imageView, PharmacySponsorConfig.INSTANCE.getMedicationReminderSponsorInfo());
    }

    public static void bindStandardBanner(ImageView imageView, SponsorAdvertisement sponsorAdvertisement) {
        SponsorBanner bannerStandart = sponsorAdvertisement != null ? sponsorAdvertisement.getBannerStandart() : null;
        String imageUrl = bannerStandart != null ? bannerStandart.getImageUrl() : null;
        // A blank URL is treated like no URL.
        if (imageUrl == null || StringsKt.isBlank(imageUrl)) {
            imageUrl = null;
        }
        if (imageUrl == null) {
            imageView.setVisibility(View.GONE);
            // Clearing the listener stops a rebound view from keeping an earlier sponsor's tap
            // target.
            imageView.setOnClickListener(null);
            return;
        }
        // bannerStandart is non-null here because the non-null imageUrl came from it. A null
        // height keeps the existing layout height.
        Number height = bannerStandart.getHeight();
        if (height != null) {
            int intValue = height.intValue();
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.height = ViewExtentionsKt.dpToPx(imageView, intValue);
            imageView.setLayoutParams(layoutParams);
        }
        imageView.setVisibility(View.VISIBLE);
        ViewExtentionsKt.loadFromUrl(imageView, imageUrl);
        View.OnClickListener clickListener = null;
        String webPageUrl = sponsorAdvertisement.getWebPageUrl();
        if (webPageUrl != null && !StringsKt.isBlank(webPageUrl)) {
            // The lambda captures webPageUrl and imageView. A null or blank page URL leaves the
            // listener null, so taps do nothing.
            clickListener = v -> openBannerUrl(webPageUrl, imageView, v);
        }
        imageView.setOnClickListener(clickListener);
    }
}
