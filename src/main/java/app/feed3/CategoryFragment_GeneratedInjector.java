package app.feed3;

/**
 * Injection entry for CategoryFragment. The fragment component implements it; the Hilt base class casts its
 * generated component to this type and then sets the fragment's fields itself.
 */
public interface CategoryFragment_GeneratedInjector {
}
