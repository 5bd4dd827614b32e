/*
 * Turns the stored JSON into a string off the main thread. onPostExecute then hands that string
 * and the timestamp to each registered session whose id is in the task's set. Only after that does
 * it notify the listener, so a queue starts its next task after the dispatch.
 */
package com.iab.omid.library.dailymotion.walking.async;

import java.util.HashSet;

import org.json.JSONObject;

public class e_2 extends com.iab.omid.library.dailymotion.walking.async.a_2 {
    public e_2(b_3 jsonProvider, HashSet<String> sessionIds, JSONObject json, long timestamp) {
        super(jsonProvider, sessionIds, json, timestamp);
    }

    private void b(String str) {
        // When c_2.c() returns null nothing is dispatched, yet onPostExecute still calls super.
        com.iab.omid.library.dailymotion.internal.c_2 registry = com.iab.omid.library.dailymotion.internal.c_2.c();
        if (registry != null) {
            for (com.iab.omid.library.dailymotion.adsession.a_2 adSession : registry.b()) {
                // Sessions whose c() is not in the copied id set are skipped.
                if (this.c.contains(adSession.c())) {
                    adSession.d().a(str, this.e);
                }
            }
        }
    }

    @Override
    public String doInBackground(Object... params) {
        // Runs on the executor thread; the string is dispatched to sessions on the main thread in
        // onPostExecute.
        return this.d.toString();
    }

    @Override
    public void onPostExecute(String str) {
        b(str);
        super.onPostExecute(str);
    }
}
