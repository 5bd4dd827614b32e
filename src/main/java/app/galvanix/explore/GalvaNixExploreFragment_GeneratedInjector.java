package app.galvanix.explore;

/**
 * Injection entry for GalvaNixExploreFragment. The fragment component implements it; the Hilt base class casts its
 * generated component to this type and then sets the fragment's fields itself.
 */
public interface GalvaNixExploreFragment_GeneratedInjector {
}
