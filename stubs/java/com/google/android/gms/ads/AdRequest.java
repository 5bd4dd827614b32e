// Stand-in for Google Mobile Ads (play-services-ads is not served here): an ad request with its targeting.
package com.google.android.gms.ads;

import java.util.LinkedHashMap;
import java.util.Map;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private final Map<String, String> customTargeting;

    protected AdRequest(Map<String, String> customTargeting) {
        this.customTargeting = customTargeting;
    }

    /**
     * A plain map here; the library's getCustomTargeting returns a Bundle.
     */
    public Map<String, String> getCustomTargeting() {
        return customTargeting;
    }

    public static class Builder {
        protected final Map<String, String> targeting = new LinkedHashMap<>();

        public Builder addCustomTargeting(String key, String value) {
            targeting.put(key, value);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(targeting);
        }
    }
}
