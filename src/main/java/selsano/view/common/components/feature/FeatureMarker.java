/*
 * An empty marker interface with no members.
 */
package selsano.view.common.components.feature;

public interface FeatureMarker {
}
