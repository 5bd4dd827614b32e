/*
 * Builds a table from AdEventType ordinals to 1 for STARTED, 2 for COMPLETED, 3 for
 * CONTENT_RESUME_REQUESTED and 4 for TAPPED; every other ordinal stays 0.
 */
package selsano.view.common.videoplayer;

import com.google.ads.interactivemedia.v3.api.AdEvent;

public abstract class AdEventTypeMapping {
    public static final int[] $SwitchMap$com$google$ads$interactivemedia$v3$api$AdEvent$AdEventType;

    static {
        // The array is sized from the loaded enum, so each ordinal is in range; a missing constant
        // raises NoSuchFieldError, which is swallowed so the remaining entries still fill.
        int[] mapping = new int[AdEvent.AdEventType.values().length];
        try {
            mapping[AdEvent.AdEventType.STARTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdEvent.AdEventType.COMPLETED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdEvent.AdEventType.CONTENT_RESUME_REQUESTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdEvent.AdEventType.TAPPED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$google$ads$interactivemedia$v3$api$AdEvent$AdEventType = mapping;
    }
}
