/*
 * Marker interface with no members.
 */
package selsano.view.common.components.feature;

public interface NoInternetDialog
{

}
