/*
 * Empty abstract class with no members, usable only through subclasses.
 */
package selsano.view.common.components.feature;

public abstract class AbstractViewData {}
