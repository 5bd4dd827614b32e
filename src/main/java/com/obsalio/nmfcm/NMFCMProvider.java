/*
 * Registers Obsalio's FCM components only when the Play services check passes for the given
 * context; otherwise it logs an info message under the OBSALIO tag and registers nothing.
 */
package com.obsalio.nmfcm;

import android.content.Context;
import android.util.Log;

import com.obsalio.NMProvider;
import com.obsalio.Obsalio;

public final class NMFCMProvider implements NMProvider {
    private final boolean isGmsAvailable(Context context) {
        // A null context counts as unavailable, and only a check result of 0 counts as available.
        if (context != null && com.google.android.gms.common.d_2.g()
                .e(context, com.google.android.gms.common.e_2.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0) {
            return true;
        }
        return false;
    }

    @Override // com.obsalio.NMProvider
    public void register(Context context) {
        if (isGmsAvailable(context)) {
            Obsalio.registerProviderComponent(new e_2(context), new b_2(0));
            return;
        }
        Log.i("OBSALIO", "Obsalio FCM Component was NOT initialized. Reason :: GooglePlayServices are not available on device.");
    }
}
