/*
 * Enumerates the date-time format strings the app works with, each constant carrying its pattern
 * text, and exposes all constants through one list built once.
 */
package app.format;

import app.util.common.CommonUtils;

import kotlin.enums.EnumEntries;

public enum DatePattern {
    PATTERN_1("yyyy-MM-dd'T'HH:mm:ss'Z'"),
    PATTERN_2("dd.MM.yyyy EEEE HH:mm"),
    PATTERN_3("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
    PATTERN_4("dd.MM.yyyy - HH:mm"),
    PATTERN_5("dd.MM.yyyy EEEE HH:mm"),
    PATTERN_6("d MMMM EEEE HH:mm");

    /**
     * Built a single time at class load from values(), so getEntries hands back the same list on
     * every call.
     */
    private static final EnumEntries<DatePattern> entries = CommonUtils.newEnumBuffer(DatePattern.values());

    private final String pattern;

    DatePattern(String pattern) {
        this.pattern = pattern;
    }

    public static EnumEntries<DatePattern> getEntries() {
        return entries;
    }

    public final String getPattern() {
        return pattern;
    }
}
