package app.feed2;

/**
 * Injection entry for HomeFragment2. The fragment component implements it; the Hilt base class casts its
 * generated component to this type and then sets the fragment's fields itself.
 */
public interface HomeFragment2_GeneratedInjector {
}
