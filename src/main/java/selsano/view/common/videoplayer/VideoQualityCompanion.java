/*
 * Holds no members; VideoQuality exposes one shared instance of it as Companion.
 */
package selsano.view.common.videoplayer;

public final class VideoQualityCompanion {
}
