/*
 * Empty class; PlaybackSpeedBottomSheet holds one instance of it in its Companion field.
 */
package selsano.view.common.components.feature;

public final class PlaybackSpeedCompanion
{

}
