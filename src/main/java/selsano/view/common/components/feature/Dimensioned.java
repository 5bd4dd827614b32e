/*
 * Lets a type report its integer width and height.
 */
package selsano.view.common.components.feature;

public interface Dimensioned {
    int getHeight();

    int getWidth();
}
