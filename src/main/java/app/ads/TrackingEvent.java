/*
 * Enumerates ad tracking events, each with a lowercase name, a single-bit value, a short id and a
 * generic flag. The static initializer builds three reverse lookup maps keyed by value, name and
 * id, using a HashMap loop below Android N and streams from N up, and then builds two fixed
 * subsets of events. fromValue, fromName and fromId resolve keys through those maps and fall back
 * to PENDING for any unknown key.
 */
package app.ads;

import android.os.Build;

import java.util.Arrays;

import java.util.function.Function;
import java.util.stream.Collectors;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import checks.Checks;

public enum TrackingEvent {
    /**
     * Values double at each step, from 1 (bit 0) to 4194304 (bit 22). Names are lowercase because
     * fromName lowercases its input, and values, names and ids must stay unique, since a repeat
     * stops initialization: below N through Checks.fail, and from N up because Collectors.toMap
     * throws IllegalStateException on a duplicate key.
     */
    PENDING("pending", 1, "pd", true),
    REQUESTED("da_req", 2, "rq", true),
    IMPRESSION("impression", 4, "im", true),
    CREATIVE_VIEW("creativeview", 8, "cv", true),
    START("start", 16, "st", false),
    FIRST_QUARTILE("firstquartile", 32, "fq", false),
    MID_POINT("midpoint", 64, "mp", false),
    THIRD_QUARTILE("thirdquartile", 128, "tq", false),
    COMPLETED("completed", 256, "cp", false),
    CLICK("click", 512, "cl", true),
    MUTE("mute", 1024, "mt", true),
    UNMUTE("unmute", 2048, "um", true),
    PAUSE("pause", 4096, "ps", true),
    RESUME("resume", 8192, "rs", true),
    REPLAY("replay", 16384, "rp", true),
    STOP("stop", 32768, "sp", true),
    FULLSCREEN("fullscreen", 65536, "fs", true),
    SKIP("skip", 131072, "sk", true),
    CLICK_URL("click_url", 262144, "cu", true),
    CLICK_THROUGH("clickthrough", 524288, "ct", true),
    EXIT_FULLSCREEN("exitfullscreen", 1048576, "efs", true),
    VOLUME_CHANGED("volumechanged", 2097152, "vc", true),
    OMSDK_SESSION_FINISHED("omsdksessionfinished", 4194304, "osf", true);

    /**
     * Thirteen events; unlike vastTypes, it has EXIT_FULLSCREEN but lacks CREATIVE_VIEW, REPLAY,
     * STOP and SKIP.
     */
    public static final TrackingEvent[] reportTypes;
    /**
     * The three lookup maps are written once by the static initializer and only read afterwards;
     * they are not final because the duplicate-key path leaves without assigning them.
     */
    private static Map<String, TrackingEvent> reverseLookupId;
    private static Map<String, TrackingEvent> reverseLookupNames;
    private static Map<Integer, TrackingEvent> reverseLookupValues;
    /**
     * Sixteen events, or null if initialization stopped on a duplicate key.
     */
    public static final TrackingEvent[] vastTypes;
    private final String id;
    private final String name;
    private final boolean genericEvent;
    private final int value;

    static {
        initialization:
        {
            // Below API 24 (N), the loop relies on HashMap.put returning the previous mapping to
            // detect a repeated key.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                HashMap<Integer, TrackingEvent> hashMap = new HashMap<>();
                for (TrackingEvent trackingEvent : values()) {
                    if (hashMap.put(trackingEvent.getValue(), trackingEvent) != null) {
                        Checks.fail("Duplicate key");
                        // the remaining tables stay unset
                        vastTypes = null;
                        reportTypes = null;
                        break initialization;
                    }
                }
                reverseLookupValues = hashMap;
            } else {
                // EventAccessor(0) supplies each constant's value as the key, and
                // Function.identity keeps the constant itself as the entry.
                reverseLookupValues = (Map) Arrays.stream(values()).collect(Collectors.toMap(new EventAccessor(0), Function.identity()));
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                HashMap<String, TrackingEvent> hashMap2 = new HashMap<>();
                for (TrackingEvent trackingEvent2 : values()) {
                    if (hashMap2.put(trackingEvent2.getName(), trackingEvent2) != null) {
                        Checks.fail("Duplicate key");
                        vastTypes = null;
                        reportTypes = null;
                        break initialization;
                    }
                }
                reverseLookupNames = hashMap2;
            } else {
                // Same pattern keyed by name, through selector 1; the id map below uses selector
                // 2.
                reverseLookupNames = (Map) Arrays.stream(values()).collect(Collectors.toMap(new EventAccessor(1), Function.identity()));
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                HashMap<String, TrackingEvent> hashMap3 = new HashMap<>();
                for (TrackingEvent trackingEvent3 : values()) {
                    if (hashMap3.put(trackingEvent3.getId(), trackingEvent3) != null) {
                        Checks.fail("Duplicate key");
                        vastTypes = null;
                        reportTypes = null;
                        break initialization;
                    }
                }
                reverseLookupId = hashMap3;
            } else {
                reverseLookupId = (Map) Arrays.stream(values()).collect(Collectors.toMap(new EventAccessor(2), Function.identity()));
            }
            // Both subsets are built only after all three maps exist.
            vastTypes = new TrackingEvent[]{IMPRESSION, CREATIVE_VIEW, START, FIRST_QUARTILE, MID_POINT, THIRD_QUARTILE, COMPLETED, CLICK, MUTE, UNMUTE, PAUSE, RESUME, REPLAY, STOP, FULLSCREEN, SKIP};
            reportTypes = new TrackingEvent[]{IMPRESSION, START, FIRST_QUARTILE, MID_POINT, THIRD_QUARTILE, COMPLETED, CLICK, MUTE, UNMUTE, PAUSE, RESUME, FULLSCREEN, EXIT_FULLSCREEN};
        }
    }

    TrackingEvent(String str, int i, String str2, boolean z) {
        this.name = str;
        this.value = i;
        this.id = str2;
        this.genericEvent = z;
    }

    /**
     * An unknown id yields PENDING, the same result as the id pd, so callers cannot tell the two
     * apart; below N a get plus a null check stands in for getOrDefault, which is a Map method
     * only from API 24.
     */
    public static TrackingEvent fromId(String str) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return (TrackingEvent) ((Map) reverseLookupId).getOrDefault(str, PENDING);
        }
        TrackingEvent trackingEvent = reverseLookupId.get(str);
        return trackingEvent != null ? trackingEvent : PENDING;
    }

    /**
     * Null yields PENDING before any lookup, and other input is lowercased with Locale.ROOT, so
     * "MidPoint" finds MID_POINT whatever the device locale.
     */
    public static TrackingEvent fromName(String str) {
        if (str == null) {
            return PENDING;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return (TrackingEvent) ((Map) reverseLookupNames).getOrDefault(str.toLowerCase(Locale.ROOT), PENDING);
        }
        TrackingEvent trackingEvent = reverseLookupNames.get(str.toLowerCase(Locale.ROOT));
        return trackingEvent != null ? trackingEvent : PENDING;
    }

    /**
     * For example, 64 gives MID_POINT, while a combined value such as 96 (32|64) matches no key
     * and gives PENDING.
     */
    public static TrackingEvent fromValue(int i) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return (TrackingEvent) ((Map) reverseLookupValues).getOrDefault(i, PENDING);
        }
        TrackingEvent trackingEvent = reverseLookupValues.get(i);
        return trackingEvent != null ? trackingEvent : PENDING;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final int getValue() {
        return this.value;
    }

    public final boolean isGenericEvent() {
        return this.genericEvent;
    }

    /**
     * True only for IMPRESSION, CREATIVE_VIEW and START.
     */
    public final boolean isInitRequest() {
        return this == IMPRESSION || this == CREATIVE_VIEW || this == START;
    }
}
