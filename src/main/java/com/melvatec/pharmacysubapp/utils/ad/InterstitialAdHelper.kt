package com.melvatec.pharmacysubapp.utils.ad

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Tam ekran reklam yoneticisi.
 *
 * Periyodik gosterim [startPeriodicAds] / [stopPeriodicAds] ile zamanlanir.
 * Reklam her [intervalMs] suresinde bir yuklenir ve activity acikken gosterilir.
 */
class InterstitialAdHelper(
    private val intervalMs: Long = DEFAULT_INTERVAL_MS
) {

    private var interstitialAd: InterstitialAd? = null

    // Yukleme devam ediyorsa ikinci istek atma.
    private var isLoading = false

    // Reklam tam ekranda gorunuyorsa yeni reklam yukleme veya gosterme.
    private var isAdShowing = false

    // Son gosterim zamani — periyodik gosterimde aralik kontrolu icin.
    private var lastAdShowTime = 0L

    // Periyodik gosterim icin calistiran araclar.
    private val handler = Handler(Looper.getMainLooper())
    private var isActivityResumed = false
    private var periodicActivity: Activity? = null

    private val periodicRunnable = object : Runnable {
        override fun run() {
            if (isActivityResumed && !isAdShowing) {
                // lastAdShowTime stays 0 until the first dismissal, so elapsed is the full clock
                // value and the interval check passes at once.
                val elapsed = System.currentTimeMillis() - lastAdShowTime
                // Aralik dolmadiysa kalan sure kadar sonra tekrar dene.
                if (elapsed < intervalMs) {
                    // Returning here keeps a single pending post. For example, with a 120000 ms
                    // interval and 90000 ms elapsed, the next run comes 30000 ms later.
                    handler.postDelayed(this, intervalMs - elapsed)
                    return
                }
                // loadAndShow returns early if a load is running, an ad is showing or the unit id
                // is empty, so a tick may do nothing.
                periodicActivity?.let { loadAndShow(it) }
            }
            // Activity arka planda olsa bile hedef aralikta yeniden calis.
            handler.postDelayed(this, intervalMs)
        }
    }

    /** Periyodik gosterimi baslat. Reklam yuklu degilse hemen yuklemeye baslar. */
    fun startPeriodicAds(activity: Activity) {
        periodicActivity = activity
        // Set before the show or load below, because showAd and onAdLoaded both check
        // isActivityResumed.
        isActivityResumed = true

        // Yuklu reklam varsa goster, hic gosterilmediyse yukleyip goster.
        if (interstitialAd != null && !isAdShowing) {
            showAd(activity)
        } else if (lastAdShowTime == 0L && !isAdShowing) {
            loadAndShow(activity)
        }

        val elapsed = System.currentTimeMillis() - lastAdShowTime
        // With a 2-minute interval and the last dismissal 30 s ago, the first tick comes in 90 s.
        // If no ad was ever dismissed, it waits a full interval, since a load already started
        // above.
        val firstDelay = if (lastAdShowTime > 0L) (intervalMs - elapsed).coerceAtLeast(0)
        else intervalMs

        // Calling start again, for example on every resume, replaces the pending run instead of
        // adding a second chain.
        handler.removeCallbacks(periodicRunnable)
        handler.postDelayed(periodicRunnable, firstDelay)
    }

    fun stopPeriodicAds() {
        // periodicActivity is kept. A load already in flight still stores its ad, but only shows
        // it after the next start.
        isActivityResumed = false
        handler.removeCallbacks(periodicRunnable)
    }

    /** Kaynaklari temizle ve referanslari kir. */
    fun cleanup() {
        handler.removeCallbacks(periodicRunnable)
        periodicActivity = null
        // lastAdShowTime is kept, so a later start still respects the interval.
        interstitialAd = null
        isAdShowing = false
    }

    /** Reklami yukler ve yukleme bittikten sonra ekranda gosterir. */
    private fun loadAndShow(activity: Activity) {
        val adId = PharmacyAdUnitType.INTERSTITIAL.fullUnitId()
        if (adId.isEmpty()) return
        if (isLoading || isAdShowing) return

        if (interstitialAd != null) {
            showAd(activity)
            return
        }

        isLoading = true
        val builder = AdManagerAdRequest.Builder()
        // requestApp tanimliysa custom targeting olarak iletilir.
        PharmacyAdConfig.requestApp?.let { builder.addCustomTargeting(CUS_PARAM_REQUEST_APP, it) }
        val request = builder.build()

        InterstitialAd.load(
            activity,
            adId,
            request,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    isLoading = false
                    interstitialAd = ad
                    // The callback must be attached before show(), so that dismissal or failure
                    // clears interstitialAd and isAdShowing.
                    setupCallback()

                    if (isActivityResumed) {
                        // This uses the activity passed to this load, not the current
                        // periodicActivity.
                        showAd(activity)
                    }
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    // Burada yalniz state temizligi.
                    isLoading = false
                    // Nothing retries here. The next periodic tick loads again.
                    interstitialAd = null
                }
            }
        )
    }

    private fun setupCallback() {
        interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                isAdShowing = false
                interstitialAd = null
                // The interval is measured from dismissal, not from when the ad appeared.
                lastAdShowTime = System.currentTimeMillis()
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                isAdShowing = false
                // lastAdShowTime is unchanged, so a failed show does not restart the interval.
                interstitialAd = null
            }

            override fun onAdShowedFullScreenContent() {
                isAdShowing = true
            }
        }
    }

    private fun showAd(activity: Activity) {
        // Activity acik ve gecerliyse reklami goster.
        if (!isActivityResumed || activity.isFinishing || activity.isDestroyed) return
        interstitialAd?.show(activity)
    }

    companion object {
        // Ad Manager custom targeting anahtari.
        private const val CUS_PARAM_REQUEST_APP = "request_app"

        // Periyodik gosterim icin varsayilan reklam aralik suresi.
        private const val DEFAULT_INTERVAL_MS = 2 * 60 * 1000L
    }
}
