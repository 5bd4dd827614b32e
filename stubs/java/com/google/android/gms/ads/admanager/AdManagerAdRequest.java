// Stand-in for Google Mobile Ads (play-services-ads is not served here): an Ad Manager request.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

import java.util.List;
import java.util.Map;

public final class AdManagerAdRequest extends AdRequest {
    private AdManagerAdRequest(Map<String, String> customTargeting) {
        super(customTargeting);
    }

    public static final class Builder extends AdRequest.Builder {
        @Override
        public Builder addCustomTargeting(String key, String value) {
            super.addCustomTargeting(key, value);
            return this;
        }

        public Builder addCustomTargeting(String key, List<String> values) {
            super.addCustomTargeting(key, String.join(",", values));
            return this;
        }

        @Override
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(targeting);
        }
    }
}
