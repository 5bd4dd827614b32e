package app.ads2;

/**
 * Injection entry for RecommendedContentPageFragment. The fragment component implements it; the Hilt base class casts its
 * generated component to this type and then sets the fragment's fields itself.
 */
public interface RecommendedContentPageFragment_GeneratedInjector {
}
