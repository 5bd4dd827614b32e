package app.tracking;

import app.ads.PlaybackState;
import app.ads.TrackingEvent;

/** Told of each tracking event an ad fires (the session registry's m_2.c list). */
public interface TrackingListener {
    void onEvent(TrackingEvent event, PlaybackState tracker);
}
