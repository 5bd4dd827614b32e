package selsano.view.features.discover.presentation;

/**
 * Injection entry for DiscoverMainFragment. The fragment component implements it; the Hilt base class casts its
 * generated component to this type and then sets the fragment's fields itself.
 */
public interface DiscoverMainFragment_GeneratedInjector {
}
