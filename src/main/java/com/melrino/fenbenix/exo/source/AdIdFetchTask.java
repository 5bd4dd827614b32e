/*
 * Looks up the advertising id through Google Play services on an AsyncTask worker thread and wraps
 * it with the limit-ad-tracking flag in an AdIdInfo. onPostExecute then hands both to the receiver
 * on the main thread. When the lookup throws one of the three caught exceptions, the receiver gets
 * a fixed fallback id with the flag set to true.
 */
package com.melrino.fenbenix.exo.source;

import android.content.Context;
import android.os.AsyncTask;

import ads.AdIdReceiver;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public final class AdIdFetchTask extends AsyncTask {
    public final Context context;
    public final AdIdReceiver callback;

    public AdIdFetchTask(Context context, AdIdReceiver callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final Object doInBackground(Object[] voids) {
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            return new AdIdInfo(info.getId(), info.isLimitAdTrackingEnabled());
        } catch (com.google.android.gms.common.GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // This line is reached only after a caught exception, and the fallback reports tracking as
        // limited.
        return new AdIdInfo("00000000-0000-0000-0000-000000000000", true);
    }

    @Override
    public final void onPostExecute(Object info) {
        AdIdInfo result = (AdIdInfo) info;
        String id = result.adId;
        boolean isLimitAdTrackingEnabled = result.limitAdTracking;
        callback.onAdIdResult(id, isLimitAdTrackingEnabled);
    }
}
