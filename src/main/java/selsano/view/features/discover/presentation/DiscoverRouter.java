/*
 * Empty interface with no methods, so a class can implement it without adding any code.
 */
package selsano.view.features.discover.presentation;

public interface DiscoverRouter {}
