package selsano.view.common.components.feature;

/**
 * Declares no members and only gets the default constructor.
 */
public final class FeatureConstants {
}
