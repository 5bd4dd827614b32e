/*
 * Task whose background step passes null to the provider's a(JSONObject) and returns null, so the
 * listener still gets its completion call.
 */
package com.iab.omid.library.dailymotion.walking.async;

public class d_2 extends b_2 {
    public d_2(b_3 jsonProvider) {
        super(jsonProvider);
    }

    @Override
    public String doInBackground(Object... params) {
        this.b.a(null);
        return null;
    }
}
