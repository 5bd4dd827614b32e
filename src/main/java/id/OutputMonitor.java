package id;

import adsession.DetectionStatus;

/** Whether an external output (an HDMI audio plug) was seen: UNKNOWN while one is plugged in. */
public final class OutputMonitor {
    public static DetectionStatus status = DetectionStatus.NOT_DETECTED;

    private OutputMonitor() {
    }
}
