/*
 * Lists four purposes a friendly obstruction may declare, as plain constants.
 */
package adsession;

public enum FriendlyObstructionPurpose {
    VIDEO_CONTROLS,
    CLOSE_AD,
    NOT_VISIBLE,
    OTHER
}
