/*
 * Final class with no members, so it carries no state or behavior.
 */
package selsano.view.common.components.feature;

public final class ViewMarker {}
