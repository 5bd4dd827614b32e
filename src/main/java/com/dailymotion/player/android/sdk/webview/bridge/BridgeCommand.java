package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * BridgeCommand representation.
 *
 * @param name Command name.
 * @param category Logical category used by the bridge.
 * @param stringValue Optional string payload.
 * @param longValue Optional numeric payload of type [Long].
 * @param doubleValue Optional numeric payload of type [Double].
 * @param booleanValue Optional boolean payload.
 * @param defaultsMask Bitmask of the optional payloads that are left null.
 */
public abstract class BridgeCommand {
    public final String name;
    public final BridgeCategory category;
    public final String stringValue;
    public final Long longValue;
    public final Double doubleValue;
    public final Boolean booleanValue;

    /**
     * Each set bit in defaultsMask forces one payload to null, whatever argument was passed.
     */
    public BridgeCommand(String name, BridgeCategory category, String stringValue, Long longValue,
            Double doubleValue, Boolean booleanValue, int defaultsMask) {
        // Bits are 4 string, 8 long, 0x10 double, 0x20 boolean; e.g. 56 = 8|0x10|0x20 keeps only
        // stringValue.
        String resolvedString = (defaultsMask & 4) != 0 ? null : stringValue;
        Long resolvedLong = (defaultsMask & 8) != 0 ? null : longValue;
        Double resolvedDouble = (defaultsMask & 0x10) != 0 ? null : doubleValue;
        Boolean resolvedBoolean = (defaultsMask & 0x20) != 0 ? null : booleanValue;
        this.name = name;
        this.category = category;
        this.stringValue = resolvedString;
        this.longValue = resolvedLong;
        this.doubleValue = resolvedDouble;
        this.booleanValue = resolvedBoolean;
    }

    /**
     * Commands that do not override this, such as SpeedCommand, produce no JSON body.
     */
    public String toJson() {
        return "";
    }
}
