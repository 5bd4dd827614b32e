package selsano.view.common.components.feature;

/**
 * Has a single abstract method, so a lambda can implement it.
 */
public interface UrlProvider {

    String getUrl();
}
