/*
 * Starts an interstitial ad load unless ads are blocked or a load is already running, and marks
 * isLoading while it runs. Every call clears pending, whether or not a load started.
 */
package selsano.view.utils.extensions

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import ads.InterstitialAdState

fun FragmentActivity.loadInterstitialAd(adUnitId: String, hash: Map<*, *>) {
    val result = synchronized(InterstitialAdState) { InterstitialAdState.adsBlocked }
    if (!result && !InterstitialAdState.isLoading) {
        InterstitialAdState.isLoading = true
        val builder = AdRequest.Builder()
        for ((key, value) in hash) {
            // Each key and value must be a String, or the cast throws.
            builder.addCustomTargeting(key as String, value as String)
        }
        val adRequest = builder.build()
        InterstitialAd.load(this, adUnitId, adRequest, InterstitialLoadCallback(this))
    }
    InterstitialAdState.pending = false
}
