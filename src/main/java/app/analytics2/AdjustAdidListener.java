/*
 * Logs the Adjust id it is handed at info level under the AdjustManager tag, as "adId: " followed
 * by the value, which prints as "null" when absent.
 */
package app.analytics2;

import android.util.Log;

import com.adjust.sdk.OnAdidReadListener;

public final class AdjustAdidListener implements OnAdidReadListener {
    @Override
    public final void onAdidRead(String adid) {
        StringBuilder message = new StringBuilder();
        message.append("adId: ");
        message.append(adid);
        Log.i("AdjustManager", message.toString());
    }
}
