/*
 * Like e_2, but conditional. The background step passes the new JSON and the provider's current
 * JSON to utils.c_2.h and returns null when h is true. Otherwise it stores the new JSON in the
 * provider and returns its string. onPostExecute then sends a non-empty result through d().b to
 * the sessions whose ids are in the set, and always notifies the listener.
 */
package com.iab.omid.library.dailymotion.walking.async;

import android.text.TextUtils;

import java.util.HashSet;

import org.json.JSONObject;

public class f_2 extends com.iab.omid.library.dailymotion.walking.async.a_2 {
    public f_2(b_3 jsonProvider, HashSet<String> sessionIds, JSONObject json, long timestamp) {
        super(jsonProvider, sessionIds, json, timestamp);
    }

    private void b(String str) {
        com.iab.omid.library.dailymotion.internal.c_2 registry = com.iab.omid.library.dailymotion.internal.c_2.c();
        if (registry != null) {
            for (com.iab.omid.library.dailymotion.adsession.a_2 adSession : registry.b()) {
                if (this.c.contains(adSession.c())) {
                    adSession.d().b(str, this.e);
                }
            }
        }
    }

    @Override
    public String doInBackground(Object... params) {
        // Skip when the state has not changed since the last run.
        if (com.iab.omid.library.dailymotion.utils.c_2.h(this.d, this.b.a())) {
            return null;
        }
        // Stored before returning, so the next task's check sees this JSON as the provider's
        // current one.
        this.b.a(this.d);
        return this.d.toString();
    }

    @Override
    public void onPostExecute(String str) {
        // TextUtils.isEmpty is true for both null and an empty string, so a skipped run dispatches
        // nothing.
        if (!TextUtils.isEmpty(str)) {
            b(str);
        }
        // Called in every case so a queue advances even when nothing was dispatched.
        super.onPostExecute(str);
    }
}
