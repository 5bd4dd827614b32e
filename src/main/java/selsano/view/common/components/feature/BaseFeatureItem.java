/*
 * An empty abstract base type that declares no state and no behaviour.
 */
package selsano.view.common.components.feature;

public abstract class BaseFeatureItem {
}
