/*
 * Empty interface; it declares no methods or constants.
 */
package selsano.view.common.components.feature;

public interface ShortMarker {

}
