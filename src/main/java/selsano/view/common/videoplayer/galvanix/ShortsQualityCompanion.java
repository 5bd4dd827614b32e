/*
 * Empty class with no members; ShortsVideoQuality exposes one instance as its Companion field.
 */
package selsano.view.common.videoplayer.galvanix;

public final class ShortsQualityCompanion {}
