/*
 * Abstract class with an empty body; it declares no members.
 */
package selsano.view.common.components.feature;

public abstract class ExploreStateSwitchMap {
}
