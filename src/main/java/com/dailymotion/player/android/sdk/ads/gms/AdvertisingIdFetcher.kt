package com.dailymotion.player.android.sdk.ads.gms

import android.content.Context
import com.dailymotion.player.android.sdk.ads.DailymotionAds
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

// This class fetch the advertisingId using the GMS library directly
internal class AdvertisingIdFetcher {

    var advertisingIdInfo: AdvertisingIdClient.Info? = null

    // Use a mutex to protect the fetching of the idfa and ensure that we won't try to fetch  it multiple times
    private val mutex = Mutex()

    /**
     * Return the advertiser id if possible
     */
    suspend fun fetchAdvertisingId(context: Context): AdvertisingIdClient.Info? {
        // Check, fetch and store run under one lock, so concurrent callers wait and reuse the
        // first result.
        mutex.withLock {
            // We only try to get an advertising ID if we don't already have one
            if (advertisingIdInfo == null || advertisingIdInfo?.id.isNullOrBlank()) {
                // The blocking GMS call runs on IO; if it throws, the exception reaches the caller
                // and the lock is still released.
                advertisingIdInfo = withContext(Dispatchers.IO) {
                    AdvertisingIdClient.getAdvertisingIdInfo(context)
                }
                DailymotionAds.setAdvertisingId(advertisingIdInfo?.id)
                DailymotionAds.setIsLimitAdTrackingEnabled(advertisingIdInfo?.isLimitAdTrackingEnabled)
            }

            return advertisingIdInfo
        }
    }
}
