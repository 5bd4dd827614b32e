/*
 * Empty marker interface: it declares no methods for implementers to provide.
 */
package selsano.view.common.components.feature;

public interface FragmentComponent {}
