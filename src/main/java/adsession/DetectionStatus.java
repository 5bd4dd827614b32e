/*
 * Enumerates two detection outcomes as plain constants with no custom string form.
 */
package adsession;

public enum DetectionStatus {
    NOT_DETECTED,
    UNKNOWN
}
