/*
 * Hosts one Ad Manager ad view that is created, configured and loaded from AdViewData. setData
 * only stores the data; the ad is built when the view is attached to a window, once per data
 * object thanks to its attached flag. setDataLazy instead removes any current ad and builds a new
 * one at once. For home-screen ads, a static AdRequestTracker cache of ad unit IDs, shared by all
 * instances, makes setup skip a unit that is already listed.
 */
package selsano.view.common.components.feature;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import app.ads.AdRequestTracker;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class AdView extends FrameLayout {

    /**
     * The current ad child, or null when none is shown; within this class only setupAd and
     * destroyAd change it.
     */
    public AdManagerAdView adView;
    /**
     * Data for the next attach; its attached flag stops setup from repeating on later attaches.
     */
    public AdViewData adData;

    public AdView(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
    }

    // Bit 2 of flags drops the attribute set
    public AdView(Context context, AttributeSet attrs, int flags) {
        super(context, (flags & 2) != 0 ? null : attrs, 0);

        // Full width, content height, centered in the parent.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private void setupAd(AdViewData args) {
        String nativeAdUnitId = args.getAdUnitId();
        boolean isAdInHomeScreen = args.isAdInHomeScreen();
        // The skip applies only to home-screen ads; other placements are never added to the cache,
        // so they request again on each setup.
        if (AdRequestTracker.cache.contains(nativeAdUnitId) && isAdInHomeScreen) {
            Log.d("AdViewLog", "Ad request skipped: " + nativeAdUnitId + " already requested.");
        } else {
            if (isAdInHomeScreen) {
                AdRequestTracker.cache.add(nativeAdUnitId);
            }
            AdManagerAdView nativeAdView = new AdManagerAdView(getContext());
            nativeAdView.setAdListener(new AdViewListener(this));
            // setDataLazy calls destroyAd before reaching here, so on that path the old ad is
            // removed before the field is replaced.
            adView = nativeAdView;
            addView(nativeAdView);

            this.adData = args;
            AdManagerAdView nativeAd = adView;
            if (nativeAd != null) {
                String adId = nativeAd.getAdUnitId();
                // The ad unit, sizes and request are applied only when the view reports no ad unit
                // ID yet.
                if (adId == null || adId.length() == 0) {
                    nativeAd.setAdUnitId(nativeAdUnitId);

                    List<?> adSizes = args.getSizes();
                    // The sizes list is copied into an array to pass to the varargs setAdSizes.
                    AdSize[] adSizeList = adSizes.toArray(new AdSize[0]);
                    nativeAd.setAdSizes(Arrays.copyOf(adSizeList, adSizeList.length));

                    Map<String, List<String>> targeting = args.getTargeting();
                    // A non-empty targeting map builds an AdManagerAdRequest with one custom
                    // targeting key per entry and that entry's list of values; a null or empty map
                    // sends a plain AdRequest.
                    if (targeting != null && !targeting.isEmpty()) {
                        AdManagerAdRequest.Builder adRequestBuilder = new AdManagerAdRequest.Builder();
                        for (Map.Entry<String, List<String>> entry : targeting.entrySet()) {
                            adRequestBuilder.addCustomTargeting(entry.getKey(), entry.getValue());
                        }
                        AdManagerAdRequest adRequest = adRequestBuilder.build();
                        nativeAd.loadAd(adRequest);
                    } else {
                        AdRequest adRequest = new AdRequest.Builder().build();
                        nativeAd.loadAd(adRequest);
                    }
                }
            }
        }
    }


    public final void setData(AdViewData args) {
        adData = args;
    }

    /**
     * Builds the ad right away, whether or not the view is attached, after removing any existing
     * ad.
     */
    public final void setDataLazy(AdViewData args) {
        destroyAd();
        setupAd(args);
    }

    /**
     * Removes the child, destroys it and clears the reference; the AdRequestTracker entry stays,
     * so a later setup of the same home-screen unit is skipped.
     */
    public final void destroyAd() {
        if (adView != null) {
            removeView(adView);

            if (null != adView) adView.destroy();
            if (null != adView) adView.removeAllViews();

            adView = null;
            Log.i("AdViewLog", "AdView removed and destroyed.");
        }
    }


    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        AdViewData args = adData;
        // Null data does nothing, and data already marked attached is not set up again, so
        // reattaching the view with the same data object sends no new request.
        if (args == null || !args.isAttached()) {
            if (args != null)
                args.setAttached(true);
            if (args != null)
                setupAd(args);
        }
    }
}
