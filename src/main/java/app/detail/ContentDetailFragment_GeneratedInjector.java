package app.detail;

/**
 * Injection entry for ContentDetailFragment. The fragment component implements it; the Hilt base class casts its
 * generated component to this type and then sets the fragment's fields itself.
 */
public interface ContentDetailFragment_GeneratedInjector {
}
