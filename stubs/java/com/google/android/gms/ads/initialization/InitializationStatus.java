// Stand-in for Google Mobile Ads (play-services-ads is not served here): no adapters are present.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, Object> getAdapterStatusMap();
}
