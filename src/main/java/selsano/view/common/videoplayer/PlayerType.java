/*
 * Lists the four player back ends; getEntries returns one list built from values() when the enum
 * loads, and the same list is returned on every call.
 */
package selsano.view.common.videoplayer;

import app.util.common.CommonUtils;

import kotlin.enums.EnumEntries;

public enum PlayerType {
    FENBENIX,
    EXOPLAYER,
    DAILYMOTION,
    ANDROID_NATIVE;

    private static final EnumEntries<PlayerType> $ENTRIES = CommonUtils.newEnumBuffer(values());

    public static EnumEntries<PlayerType> getEntries() {
        return $ENTRIES;
    }
}
